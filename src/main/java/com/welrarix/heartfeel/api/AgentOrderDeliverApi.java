/*
 * Marks one agent order for delivery by posting its id together with a logistics code and a
 * logistics name. deliverOrder sends one POST and reports only success (null) or the error code
 * and message to the callback.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AgentOrderDeliverApi {

    private ResultCallback<Nullable> callback;
    private ApiClient client;

    public AgentOrderDeliverApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void deliverOrder(String id, String logisticsCode, String logisticsName) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        // The parameter keys differ from the argument names: logisticsCode goes out as "code" and
        // logisticsName as "logistics".
        params.put("code", logisticsCode);
        params.put("logistics", logisticsName);
        client.sendPost("http://www.store.example/index.php/home/AgenOrder/deliver", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onError(mErrorCode, errorMsg);
            }
        });
    }
}
