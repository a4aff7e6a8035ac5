/*
 * Loads the agent's credential record with a GET that sends no parameters, maps the reply's data
 * string onto AgentAuth with Gson and passes it to the callback; failures are forwarded with their
 * original code and message.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.AgentAuth;
import com.welrarix.heartfeel.bean.BaseBack;

public class AgentCredentialsApi {

    private ResultCallback<AgentAuth> callback;
    private ApiClient client;

    public AgentCredentialsApi(BaseActivity context, ResultCallback<AgentAuth> callback) {
        this.callback = callback;
        client = new ApiClient(context);
    }

    public void loadCredentials() {
        client.sendGet("http://www.shop.example/index.php/home/Agen/credentials", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                String dataStr = baseBack.getData();
                // The data string itself is mapped onto AgentAuth, with no wrapper field unpacked
                // first.
                AgentAuth auth = new Gson().fromJson(dataStr, AgentAuth.class);
                callback.onSuccess(auth);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });

    }
}
