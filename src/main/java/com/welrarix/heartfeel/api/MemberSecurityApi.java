/*
 * Posts an sn value to the fandsecurity endpoint and hands the raw response data string back to
 * the caller. ApiClient calls the ApiCallback, which forwards the data on success, or the code and
 * message on failure, to the ResultCallback set in the constructor.
 */
package com.welrarix.heartfeel.api;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class MemberSecurityApi {

    private ResultCallback<String> callback;
    private ApiClient client;

    public MemberSecurityApi(BaseActivity activity, ResultCallback<String> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void verifyMemberSecurity(String sn) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("sn",sn);
        client.sendPost("https://www.shop.example/index.php/Home/member/fandsecurity", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack b) {
                // The data is passed through unparsed, so the caller must interpret its format; it
                // may be null if BaseBack holds none.
                callback.onSuccess(b.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onError(code,msg);
            }
        });
    }

}
