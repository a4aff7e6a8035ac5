/*
 * Fetches the details of one agent online order and returns them as an AgentCheckDetail.
 * loadOrderDetail posts the order id together with the integer flg. Gson then parses the response
 * data into the bean before it reaches the callback.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.AgentCheckDetail;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AgentOrderDetailApi {

    private ApiClient client;
    private ResultCallback<AgentCheckDetail> callback;

    public AgentOrderDetailApi(BaseActivity activity, ResultCallback<AgentCheckDetail> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void loadOrderDetail(String orderId, int flg) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("orderid", orderId);
        // flg is boxed to an Integer and sent as given, with no range check here.
        params.put("flg", flg);
        client.sendPost("http://www.store.example/index.php/home/AgentOnlineorder/myagenonlineorderdetail", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                // A data payload that Gson cannot map to AgentCheckDetail throws from this handler
                // rather than being reported through onError.
                AgentCheckDetail agentCheckDetail = new Gson().fromJson(mBaseBack.getData(),
                        AgentCheckDetail.class);
                callback.onSuccess(agentCheckDetail);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onError(mErrorCode, errorMsg);
            }
        });
    }
}
