/*
 * Loads one page of the user's orders filtered by status. It POSTs both values and binds the
 * response data array to a List of Order with Gson.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class OrderListRequest {

    private ApiClient client;
    private ResultCallback<List<Order>> callback;

    public OrderListRequest(BaseActivity activity, ResultCallback<List<Order>> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    /**
     * 根据订单状态获取订单
     */
    public void getOrders(final int status, int currentPage) {
        TreeMap<String, Object> params = new TreeMap<>();
        // status is sent as a boxed int. Which values are valid is decided by the server, not
        // checked here.
        params.put("status", status);
        // The page goes under "currentPage", not "page" as in the customer and recommended-member
        // lists.
        params.put("currentPage", currentPage);
        client.sendPost("http://www.shop.example/index.php/Home/OnlineOrder/myOrderList", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                // TypeToken carries the generic list type to Gson. An empty JSON array gives an
                // empty list.
                List<Order> orders = new Gson().fromJson(response.getData(), new TypeToken<ArrayList<Order>>(){}.getType());
                callback.onSuccess(orders);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }
}
