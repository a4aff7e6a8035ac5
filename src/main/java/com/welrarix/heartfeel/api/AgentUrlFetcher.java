/*
 * Posts to a fixed endpoint through ApiClient with no caller parameters, so only the token and its
 * signature are sent. It then reads the url field from the returned data and hands it to the
 * ResultCallback, while failure codes and messages pass through unchanged.
 */
package com.welrarix.heartfeel.api;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentUrlFetcher {

    private ApiClient client;
    private ResultCallback<String> callback;

    public AgentUrlFetcher(BaseActivity activity, ResultCallback<String> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }
    public void requestAgentUrl() {
        client.sendPost("https://www.shop.example/index.php/Home/AgentOnlineorder/getAgenTuiGuangUrl", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                JSONObject json = null;
                String url = "";
                // If data is not a JSON object or lacks url, the exception is only printed and url
                // stays empty, so the caller still gets onSuccess with an empty string.
                try {
                    json = new JSONObject(baseBack.getData());
                    url = json.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                callback.onSuccess(url);
            }

            @Override
            public void onFailure(int i, String s) {
                callback.onError(i, s);
            }
        });
    }

}
