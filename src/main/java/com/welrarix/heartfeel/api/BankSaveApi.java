/*
 * Saves a bank card record by posting its id, the holder's name, the bank name, city, branch, card
 * number and a default flag. saveBank builds the parameter map and sends one POST. It reports only
 * success (null), or the error code and message on failure.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class BankSaveApi {

    private ResultCallback<Nullable> callback;
    private ApiClient client;

    public BankSaveApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void saveBank(String id, String bank, String city,
                                String branch, String cardNum, String name, boolean isDefault) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Unlike AgentAddressSaveApi, the id is always put, even when it is null or empty.
        params.put("id", id);
        params.put("name", name);
        // Several keys differ from the argument names: city goes out as "code", cardNum as
        // "number" and bank as "bankname".
        params.put("code", city);
        params.put("branch", branch);
        params.put("number", cardNum);
        params.put("bankname", bank);
        params.put("default", isDefault);
        client.sendPost("http://www.store.example/index.php/home/Account/savebank", params, new ApiCallback() {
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
