/*
 * Places an agent order for a list of products. It flattens the products into one comma-separated
 * string and posts it under the "products" key. encodeProducts runs before the request is sent,
 * and addOrder reports only success (null) or the server's error to the callback.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Product;

import java.util.List;
import java.util.TreeMap;

public class AgentOrderAddApi {

    private ApiClient client;
    private ResultCallback<Nullable> callback;

    public AgentOrderAddApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    public void addOrder(List<Product> products) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("products", encodeProducts(products));
        client.sendPost("http://www.store.example/index.php/home/AgentOnlineorder/addagenonlineorder", params, new ApiCallback() {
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

    // Joins products as "id,num,id,num,..." without a trailing comma.
    private String encodeProducts(List<Product> products) {
        // Each product adds its id and its quantity, each followed by a comma, so products (7, 2)
        // and (9, 1) leave the builder holding "7,2,9,1," before the trim.
        StringBuilder productsBuilder = new StringBuilder();
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            productsBuilder.append(product.getId()).append(",");
            productsBuilder.append(product.getNum()).append(",");
        }
        // Drops the single trailing comma. With an empty list the builder is empty, so
        // deleteCharAt(-1) throws StringIndexOutOfBoundsException; at least one product is
        // required.
        productsBuilder.deleteCharAt(productsBuilder.length() - 1);
        return productsBuilder.toString();
    }
}
