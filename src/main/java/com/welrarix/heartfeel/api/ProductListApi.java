/*
 * Loads the product list by posting with no parameters. On success the data array is parsed with
 * Gson into a list of Product objects for the ResultCallback. ApiClient calls the ApiCallback,
 * which forwards failures with their code and message.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Product;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProductListApi {

    private ApiClient client;

    private ResultCallback<List<Product>> callback;

    public ProductListApi(BaseActivity activity, ResultCallback<List<Product>> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    public void fetchProducts() {
        client.sendPost("https://www.shop.example/index.php/Home/Index/product", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack b) {
                Gson gson = new Gson();

                // The anonymous TypeToken subclass carries the ArrayList<Product> type past
                // erasure, so Gson builds Product elements. Without it, each entry would become a
                // generic map.
                Type type = new TypeToken<ArrayList<Product>>() {
                }.getType();
                // If the data is null, the result is null and is still passed to onSuccess.
                List<Product> result = gson.fromJson(b.getData(), type);

                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

}
