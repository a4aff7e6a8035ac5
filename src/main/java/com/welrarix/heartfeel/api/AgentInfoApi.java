/*
 * Loads the current agent's profile with a parameterless POST, takes the agent object out of the
 * message field of the reply's data, and maps it onto Agen with Gson before handing it to the
 * callback.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.Agen;
import com.welrarix.heartfeel.bean.BaseBack;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentInfoApi {

    private ResultCallback<Agen> callback;
    private ApiClient client;

    public AgentInfoApi(BaseActivity context, ResultCallback<Agen> callback) {
        this.callback = callback;
        client = new ApiClient(context);
    }

    public void loadAgentInfo() {
        client.sendPost("http://www.shop.example/index.php/Home/Agen/getAgenInfo", null, new ApiCallback() {

            @Override
            public void onSuccess(BaseBack baseBack) {
                JSONObject messageJson;
                try {
                    messageJson = new JSONObject(baseBack.getData());
                    // The agent sits under message inside data; on Android, getString returns a
                    // nested object as its JSON text, which Gson then parses.
                    String agentStr = messageJson.getString("message");
                    Agen agent = new Gson().fromJson(agentStr, Agen.class);
                    callback.onSuccess(agent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing message field, or data that is not a JSON object, is reported with
                    // code -1 and the JSONException's message.
                    callback.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
