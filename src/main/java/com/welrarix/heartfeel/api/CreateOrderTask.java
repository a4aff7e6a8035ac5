/*
 * Creates an order from the selected products. It builds a flat comma list of id and quantity
 * pairs and POSTs it with an address id and a checked flag. The "order" entry of the reply is then
 * parsed into an Order. Both org.json and Gson parse errors end in onError with code -1.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.bean.Product;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderTask {

    private ApiClient client;
    private ResultCallback<Order> callback; // 接口回调

    public CreateOrderTask(BaseActivity bottomBarActivity, ResultCallback<Order> callback) {
        this.callback = callback;
        // 初始化网络请求方法
        client = new ApiClient(bottomBarActivity);
    }

    // 创建订单
    public void createOrder(String shopcartId, boolean checked, List<Product> products) {

        TreeMap<String, Object> params = new TreeMap<>();
        // The first argument is sent under the key "addressId".
        params.put("addressId", shopcartId);
        params.put("checked", checked);
        StringBuilder idBuilder = new StringBuilder();
        // Each product appends its id and then its quantity, each followed by a comma. For
        // example, id 5 with quantity 2 and id 9 with quantity 1 give "5,2,9,1,".
        for (int i = 0 ; i < products.size(); i++) {
            Product product = products.get(i);
            idBuilder.append(product.getId()).append(",").append(product.getNum()).append(",");
        }
        // This drops the trailing comma, turning "5,2,9,1," into "5,2,9,1". products must be
        // non-empty: with none, the builder is empty, deleteCharAt(-1) throws, and no request is
        // sent.
        idBuilder.deleteCharAt(idBuilder.length() - 1);
        params.put("products", idBuilder.toString());
        client.sendPost("http://www.shop.example/index.php/Home/OnlineOrder/createOrder", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                String order_str=null;
                try {
                    JSONObject jsonObject = new JSONObject(response.getData());
                    order_str= jsonObject.getString("order");
                    Order order=new Gson().fromJson(order_str, Order.class);

                    callback.onSuccess(order);	// 回调
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                    callback.onError(-1, e.getMessage()); // 回调
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg); // 回调
            }
        });
    }

}
