/*
 * Retrieves agent online-order statistics and returns them parsed into a StatisticsEntity.
 * loadOrderStatistics sends one POST without a parameter map, parses the response data with Gson
 * and passes the result to the callback. Errors pass through as the error code and message.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.StatisticsEntity;

public class AgentOrderStatisticsApi {

    private ResultCallback<StatisticsEntity> callback;
    private ApiClient client;

    public AgentOrderStatisticsApi(BaseActivity activity, ResultCallback<StatisticsEntity> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void loadOrderStatistics() {
        // Passing null instead of a map means this class adds no parameters to the request.
        client.sendPost("http://www.store.example/index.php/home/AgentOnlineorder/countOnlineorderStatus", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                StatisticsEntity statisticsEntity = new Gson().fromJson(mBaseBack.getData(),
                        StatisticsEntity.class);
                callback.onSuccess(statisticsEntity);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onError(mErrorCode, errorMsg);
            }
        });
    }
}
