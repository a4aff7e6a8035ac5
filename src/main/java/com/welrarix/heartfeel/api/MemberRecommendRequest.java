/*
 * Loads one page of recommended members. It POSTs the page number and binds the response data
 * array to a List of Member with Gson.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MemberRecommendRequest {

    private ApiClient client;
    private ResultCallback<List<Member>> callback;

    public MemberRecommendRequest(BaseActivity activity, ResultCallback<List<Member>> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    /**
     * 获取推荐的会员
     */
    public void getRecommendedMembers(int currentPage) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The page number goes under the key "page", while the order list uses "currentPage".
        params.put("page", currentPage);
        client.sendPost("http://www.shop.example/index.php/Home/Member/recommend2", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                // TypeToken carries the generic list type to Gson. An empty JSON array gives an
                // empty list.
                List<Member> members = new Gson().fromJson(response.getData(), new TypeToken<ArrayList<Member>>(){}.getType());
                callback.onSuccess(members);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }
}
