/*
 * Posts an id and loads the next agent's check detail, mapping the reply's data onto
 * AgentCheckDetail with Gson for the callback; failures are forwarded with their code and message.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.AgentCheckDetail;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class NextAgentApi {

    private ResultCallback<AgentCheckDetail> callback;
    private ApiClient client;

    public NextAgentApi(BaseActivity context, ResultCallback<AgentCheckDetail> callback) {
        this.callback = callback;
        client = new ApiClient(context);
    }

    public void loadNextAgent(String id) {
        TreeMap<String, Object> params = new TreeMap<>();
        // id is the only parameter and is sent without any check.
        params.put("id", id);
        client.sendPost("http://www.shop.example/index.php/home/AgentOnlineorder/nextagen", params , new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                String dataStr = baseBack.getData();
                // The data string is mapped whole onto AgentCheckDetail, the type
                // AgentOrderDetailApi2 also fills from its reply.
                AgentCheckDetail agent = new Gson().fromJson(dataStr, AgentCheckDetail.class);
                callback.onSuccess(agent);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
