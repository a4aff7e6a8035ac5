/*
 * Registers a member by posting a caller-built parameter map and reports only success or failure.
 * ApiClient delivers the outcome to the ApiCallback, which calls the ResultCallback with null on
 * success, or with the server's code and message on failure.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class MemberRegisterApi {

    private ApiClient client;

    private ResultCallback<Nullable> callback;

    public MemberRegisterApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    /**
     * The map is sent unchanged, so every field and its value comes from the caller.
     */
    public void registerMember(TreeMap<String, Object> param) {
        client.sendPost("https://www.shop.example/index.php/Home/Login/regMember", param,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        // Unlike AgentRegisterApi, no record is parsed from the response; only the
                        // fact of success is reported.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

}
