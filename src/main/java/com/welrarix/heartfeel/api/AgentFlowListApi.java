/*
 * Requests one page of order flow records with a GET and delivers them to the callback as a list
 * of OrderFlow; server and transport failures pass straight through to onError.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.OrderFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AgentFlowListApi {

    private ResultCallback<List<OrderFlow>> callback;
    private ApiClient client;

    public AgentFlowListApi(BaseActivity context, ResultCallback<List<OrderFlow>> callback) {
        this.callback = callback;
        client = new ApiClient(context);
    }

    public void loadAgentFlow(int page) {
        TreeMap<String, Object> params = new TreeMap<>();
        // page is sent as an Integer exactly as given; nothing here checks it against zero or any
        // lower bound.
        params.put("page", page);
        client.sendGet("http://www.shop.example/index.php/home/Agen/agenflow", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                String dataStr = baseBack.getData();
                // The anonymous TypeToken subclass keeps the generic element type at run time, so
                // Gson builds OrderFlow objects rather than untyped maps.
                List<OrderFlow> flows = new Gson().fromJson(dataStr, new TypeToken<ArrayList<OrderFlow>>(){}.getType());
                callback.onSuccess(flows);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });

    }
}
