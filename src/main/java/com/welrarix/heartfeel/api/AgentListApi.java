/*
 * Loads a list of agents from the server, optionally narrowed by the member's coordinates, and
 * returns it as a List of Agen. loadAgents builds the parameter map and posts it once. Gson then
 * parses the response data into an ArrayList before it reaches the callback, while failures pass
 * the error code and message through unchanged.
 */
package com.welrarix.heartfeel.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AgentListApi {

    private ApiClient client;
    private ResultCallback<List<Agen>> callback;

    public AgentListApi(BaseActivity activity, ResultCallback<List<Agen>> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    public void loadAgents(String check, String memberLat, String memberLng) {
        TreeMap<String, Object> params = new TreeMap<>();
        // "check" is always put, even when it is null; only the coordinates are optional.
        params.put("check", check);
        // Latitude and longitude are checked separately, so one can go without the other; for
        // example, memberLat "30.5" with an empty memberLng sends only memberlat.
        if (!TextUtils.isEmpty(memberLat)) {
            params.put("memberlat", memberLat);
        }
        if (!TextUtils.isEmpty(memberLng)) {
            params.put("memberlng", memberLng);
        }
        client.sendPost("http://www.store.example/index.php/Home/Index/selagen", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                List<Agen> agens = new Gson().fromJson(mBaseBack.getData(),
                        new TypeToken<ArrayList<Agen>>(){}.getType());
                callback.onSuccess(agens);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onError(mErrorCode, errorMsg);
            }
        });
    }
}
