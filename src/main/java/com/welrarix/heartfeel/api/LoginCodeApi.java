/*
 * Posts an account and a type to the getnum endpoint and reports only whether the request
 * succeeded. The two values go into a sorted parameter map sent through ApiClient. The ApiCallback
 * forwards null on success, or the code and message on failure, to the ResultCallback.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class LoginCodeApi {

    private ResultCallback<Nullable> callback;
    private ApiClient client;

    public LoginCodeApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void fetchLoginCode(String account, String type) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Both values are put as given, with no empty or null check, unlike the conditional puts
        // used elsewhere.
        params.put("account", account);
        params.put("type", type);
        client.sendPost("https://www.shop.example/index.php/Home/Login/getnum", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack b) {
                // The response body is ignored; success carries no data back to the caller.
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
