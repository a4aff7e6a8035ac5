/*
 * Asks the server for an Alipay app-pay order string for one order id. The response data comes
 * back untouched as a String, with no parsing on this side.
 */
package com.welrarix.heartfeel.api;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AlipayPrepayTask {

    private ApiClient client;
    private ResultCallback<String> callback; // 接口回调

    public AlipayPrepayTask(BaseActivity bottomBarActivity, ResultCallback<String> callback) {
        this.callback = callback;
        // 初始化网络请求方法
        client = new ApiClient(bottomBarActivity);
    }

    public void getAliPayOrder(String orderId) {

        TreeMap<String, Object> params = new TreeMap<>();
        // The order id is sent under the lower-case key "orderid".
        params.put("orderid", orderId);

        client.sendPost("http://www.shop.example/index.php/Home/PayAliApp/getAppPay", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                // The raw data string is passed as is, so any decoding is left to the caller.
                callback.onSuccess(response.getData());	// 回调
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg); // 回调
            }
        });
    }

}
