/*
 * Registers an agent by posting a caller-built parameter map and returns the server's Agen record.
 * ApiClient calls the ApiCallback, whose success path parses the data with Gson and forwards the
 * Agen. Its failure path forwards the code and message to the ResultCallback supplied at
 * construction.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AgentRegisterApi {

    private ApiClient client;

    private ResultCallback<Agen> callback;

    public AgentRegisterApi(BaseActivity activity, ResultCallback<Agen> callback) {
        this.client = new ApiClient(activity);
        this.callback = callback;
    }

    /**
     * The map is passed straight to ApiClient without any keys being added or checked here, so the
     * caller decides every field that is sent.
     */
    public void registerAgent(TreeMap<String, Object> param) {
        client.sendPost("https://www.shop.example/index.php/Home/Login/regAgen", param,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        Gson gson = new Gson();
                        // The data string is read as one Agen object. If the data is null, Gson
                        // returns null and that null reaches onSuccess.
                        Agen result = gson.fromJson(b.getData(), Agen.class);

                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
