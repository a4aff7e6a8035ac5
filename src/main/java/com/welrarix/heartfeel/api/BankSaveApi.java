package com.welrarix.heartfeel.api;

import android.support.annotation.a_2;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class BankSaveApi {

    private ResultCallback<a_2> callback;
    private ApiClient client;

    public BankSaveApi(BaseActivity activity, ResultCallback<a_2> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void saveBank(String id, String bank, String city,
                                String branch, String cardNum, String name, boolean isDefault) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("name", bank);
        params.put("code", city);
        params.put("branch", branch);
        params.put("number", cardNum);
        params.put("bankname", name);
        params.put("default", isDefault);
        client.sendPost("http://www.store.example/index.php/home/Account/savebank", params, new ApiCallback() {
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
