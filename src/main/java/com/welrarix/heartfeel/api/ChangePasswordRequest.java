/*
 * Submits the old password and the new password twice as a POST over https. Success carries
 * nothing, so onSuccess receives null.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class ChangePasswordRequest {

    private ApiClient client;
    private ResultCallback<Nullable> callback; // 接口回调

    public ChangePasswordRequest(BaseActivity bottomBarActivity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        // 初始化网络请求方法
        client = new ApiClient(bottomBarActivity);
    }

    /**
     * 更改密码
     */
    public void changePassword(String oldpwd, String newpwd1, String newpwd2) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("oldpwd", oldpwd);
        params.put("newpwd1", newpwd1);
        // Both new entries are sent exactly as given. No check that they match is made in this
        // method.
        params.put("newpwd2", newpwd2);

        // This endpoint uses https, unlike the http order and member endpoints in this package.
        client.sendPost("https://www.shop.example/index.php/Home/Member/editpwd", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                // The response body is not read; reaching onSuccess is itself the result.
                callback.onSuccess(null); // 回调
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg); // 回调
            }
        });
    }

}
