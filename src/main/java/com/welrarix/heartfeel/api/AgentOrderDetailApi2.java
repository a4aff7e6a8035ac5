/*
 * Fetches the detail of one agent online order, identified by a view id, an order id and an agen
 * value, with a GET, and maps the reply's data onto AgentCheckDetail for the callback.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.AgentCheckDetail;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AgentOrderDetailApi2 {

    private ApiClient client;
    private ResultCallback<AgentCheckDetail> callback;

    public AgentOrderDetailApi2(BaseActivity context, ResultCallback<AgentCheckDetail> callback) {
        client = new ApiClient(context);
        this.callback = callback;
    }

    public void loadOrderDetail(String viewid, String orderid, String agen) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("viewid", viewid);
        params.put("orderid", orderid);
        // No value is checked here, so null or empty ids reach ApiClient unchanged; the TreeMap
        // orders the keys agen, orderid, viewid.
        params.put("agen", agen);
        client.sendGet("http://www.shop.example/index.php/home/AgentOnlineorder/agenonlineorderdetail", params,
                new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                String dataStr = baseBack.getData();
                // The data string is mapped straight onto AgentCheckDetail; no JSON wrapper is
                // unpacked first.
                AgentCheckDetail data = new Gson().fromJson(dataStr, AgentCheckDetail.class);
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
