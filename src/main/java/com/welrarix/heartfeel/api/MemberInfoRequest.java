/*
 * Fetches the user's basic account information with a POST that carries no parameters. The
 * response data is bound to one Member with Gson.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Member;

public class MemberInfoRequest {

    private ApiClient client;
    private ResultCallback<Member> callback;

    public MemberInfoRequest(BaseActivity activity, ResultCallback<Member> callback) {
        this.callback = callback;
        // 初始化网络请求方法
        client = new ApiClient(activity);
    }

    /**
     * 获取用户账号基本信息
     */
    public void getUserInfo() {
        // No parameter names the user, because this method sends none.
        client.sendPost("http://www.shop.example/index.php/Home/member/usermessage", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                // The whole data string becomes a single Member, so its fields must match the
                // server's object.
                Member member = new Gson().fromJson(response.getData(), Member.class);  // 转换
                callback.onSuccess(member);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }
}
