/*
 * Requests an agent upgrade by posting the target level, a total and a products string, and
 * reports success with null, or failure with the code and message, to the callback.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class UpgradeAgentApi {

    private ApiClient client;
    private ResultCallback<Nullable> callback;

    public UpgradeAgentApi(BaseActivity context, ResultCallback<Nullable> callback) {
        client = new ApiClient(context);
        this.callback = callback;
    }

    public void upgradeAgent(String level, String total, String products) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("level", level);
        // As in CreateRegOrderApi, the total is sent under the key zong; level is a String here,
        // so any text the caller passes is sent without parsing.
        params.put("zong", total);
        params.put("products", products);

        client.sendPost("http://www.shop.example/index.php/home/AgentOnlineorder/upgradeagen", params,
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
