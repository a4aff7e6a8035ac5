/*
 * Requests a cash withdrawal of the given amount to a chosen bank record, confirmed with an SMS
 * code. withdraw posts the three values once. The callback receives null on success, or the
 * server's error code and message on failure.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class CashWithdrawApi {

    private ResultCallback<Nullable> callback;
    private ApiClient client;

    public CashWithdrawApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void withdraw(String amount, String bankId, String smsCode) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The amount travels as the caller's String, with no parsing or validation here, so text
        // such as "100.00" reaches the server exactly as typed.
        params.put("amount", amount);
        // bankId is sent under the key "bankinfo", and smsCode under "mobilecode".
        params.put("bankinfo", bankId);
        params.put("mobilecode", smsCode);
        client.sendPost("http://www.store.example/index.php/home/Account/withdrawal", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onError(mErrorCode, errorMsg);
            }
        });
    }
}
