package com.welrarix.heartfeel.api;

import android.support.annotation.a_2;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class CashWithdrawApi {

    private ResultCallback<a_2> callback;
    private ApiClient client;

    public CashWithdrawApi(BaseActivity activity, ResultCallback<a_2> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void withdraw(String amount, String bankId, String smsCode) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("amount", amount);
        params.put("bankinfo", bankId);
        params.put("mobilecode", smsCode);
        client.sendPost("http://www.store.example/index.php/home/Account/withdrawal", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onFailure(mErrorCode, errorMsg);
            }
        });
    }
}
