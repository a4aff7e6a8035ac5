/*
 * Loads one product's details by id with a GET request and returns them as a ProductEntity. The id
 * goes into a parameter map sent through ApiClient. The ApiCallback parses the data with Gson on
 * success, or forwards the code and message on failure, to the ResultCallback.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.ProductEntity;

import java.util.TreeMap;

public class ProductDetailApi {

    private ApiClient client;

    private ResultCallback<ProductEntity> callback;

    public ProductDetailApi(BaseActivity activity, ResultCallback<ProductEntity> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    public void fetchProductDetail(String id) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The id is put unchecked, so null or empty values go to ApiClient as given.
        map.put("id", id);
        client.sendGet("https://www.shop.example/index.php/Home/Product/getProductInfo", map,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        Gson mGson = new Gson();
                        // The data is read as a single ProductEntity, a different type from the
                        // Product used by the list calls. Null data yields a null result passed to
                        // onSuccess.
                        ProductEntity result = mGson.fromJson(b.getData(), ProductEntity.class);

                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
