package com.welrarix.heartfeel.api;

import android.support.annotation.a_2;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AgentOrderConfirmApi {

    private ApiClient client;
    private ResultCallback<a_2> callback;

    public AgentOrderConfirmApi(BaseActivity activity, ResultCallback<a_2> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void confirmOrder(String id) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        client.sendPost("http://www.store.example/index.php/home/AgentOnlineorder/confirmagenonlineorder", params, new ApiCallback() {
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
