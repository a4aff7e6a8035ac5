/*
 * Resets a password over https using the account, the new password twice, a mobile verification
 * code and a type. Success carries no data, so onSuccess receives null.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class ResetPasswordRequest {

    private ApiClient client;
    private ResultCallback<Nullable> callback; // 接口回调

    public ResetPasswordRequest(BaseActivity bottomBarActivity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        // 初始化网络请求方法
        client = new ApiClient(bottomBarActivity);
    }

    /**
     * 重置密码操作
     */
    public void resetPassword(String account, String newpwd1, String newpwd2, String mobileCode, String type) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("account", account);
        params.put("newpwd1", newpwd1);
        params.put("newpwd2", newpwd2);
        params.put("mobilecode", mobileCode);
        // All five strings go in exactly as given. None is skipped when empty, and no match check
        // between the two new entries happens here.
        params.put("type", type);

        client.sendPost("https://www.shop.example/index.php/Home/Login/searchpwd", params, new ApiCallback() {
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
