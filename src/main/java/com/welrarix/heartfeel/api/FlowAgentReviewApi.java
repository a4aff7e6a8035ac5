/*
 * Posts the id of an agent review to the flow endpoint and tells the callback how it went: null on
 * success, since the reply body is not read, or the failure code and message.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class FlowAgentReviewApi {

    private ResultCallback<Nullable> callback;
    private ApiClient client;

    public FlowAgentReviewApi(BaseActivity context, ResultCallback<Nullable> callback) {
        this.callback = callback;
        client = new ApiClient(context);
    }

    public void flowAgentReview(String id) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The single key id is all the request carries; null or empty ids are not filtered here.
        params.put("id", id);
        client.sendPost("http://www.shop.example/index.php/home/AgentOnlineorder/flowagenreview", params,
                new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
