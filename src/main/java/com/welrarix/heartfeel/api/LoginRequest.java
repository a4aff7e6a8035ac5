/*
 * Logs in a member or an agent over https and decodes the reply into the entity that matches the
 * login type. The class is generic so the caller picks the result type. The success branch casts
 * without a check, so T must match loginType.
 */
package com.welrarix.heartfeel.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.AgentEntity;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.MemberEntity;

import java.util.TreeMap;

public class LoginRequest<T> {

    private ApiClient client;
    private ResultCallback<T> callback;

    public LoginRequest(BaseActivity activity, ResultCallback<T> callback) {
        this.callback = callback;
        // 初始化网络请求方法
        client = new ApiClient(activity);
    }

    /**
     * 登录操作
     * @param loginType 登录类型 1用户 2代理
     * @param tag 为空时不上传
     */
    public void login(String account, String password, final String loginType, final String tag) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("account", account);
        params.put("password", password);
        params.put("logintype", loginType);
        // tag is optional: null or "" leaves the key out of the request.
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }

        client.sendPost("https://www.shop.example/index.php/Home/Login/login", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                // "1" yields a MemberEntity and "2" an AgentEntity. Any other loginType still
                // sends the request, but neither onSuccess nor onError is called. If T does not
                // match, for example ResultCallback<AgentEntity> with "1", the cast passes here
                // and the ClassCastException appears inside the caller's onSuccess.
                if ("1".equals(loginType)) {
                    MemberEntity member = new Gson().fromJson(response.getData(), MemberEntity.class);  // 转换
                    callback.onSuccess((T) member);
                } else if ("2".equals(loginType)) {
                    AgentEntity agent = new Gson().fromJson(response.getData(), AgentEntity.class);
                    callback.onSuccess((T) agent);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }
}
