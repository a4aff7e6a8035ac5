/*
 * Requests one page of review entries with a GET and returns them to the callback as a list of
 * Agen, parsed by Gson from the reply's data; transport or server failures are forwarded
 * unchanged.
 */
package com.welrarix.heartfeel.api;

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

public class DownReviewListApi {

    private ApiClient client;
    private ResultCallback<List<Agen>> callback;

    public DownReviewListApi(BaseActivity context, ResultCallback<List<Agen>> callback) {
        this.client = new ApiClient(context);
        this.callback = callback;
    }

    public void loadDownReviewList(int page) {
        TreeMap<String, Object> params = new TreeMap<>();
        // page goes out as an Integer with no range check, so any value the caller passes is sent.
        params.put("page", page);
        client.sendGet("http://www.shop.example/index.php/home/AgentOnlineorder/getdownreview", params,
                new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                String dataStr = baseBack.getData();
                // Elements are mapped onto Agen, the same type AgentInfoApi builds; the TypeToken
                // keeps that element type visible to Gson.
                List<Agen> data = new Gson().fromJson(dataStr, new TypeToken<ArrayList<Agen>>(){}.getType());
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
