/*
 * Cancels one order by POSTing its id. A successful call carries no data, so onSuccess always
 * receives null.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class CancelOrderRequest {

    private ApiClient client;
    /**
     * Typed with the Nullable annotation type. onSuccess here only ever receives null.
     */
    private ResultCallback<Nullable> callback; // 接口回调

    public CancelOrderRequest(BaseActivity bottomBarActivity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        // 初始化网络请求方法
        client = new ApiClient(bottomBarActivity);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The order id goes under the key "id".
        params.put("id", orderId);

        client.sendPost("http://www.shop.example/index.php/Home/OnlineOrder/cancel", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                // The response body is not read; reaching onSuccess is itself the result.
                callback.onSuccess(null); // 回调
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg); // 回调
            }
        });
    }

}
