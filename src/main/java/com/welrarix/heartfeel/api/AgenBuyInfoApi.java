/*
 * Fetches a product list for a given money amount with a GET request. ApiClient calls the
 * ApiCallback, and its success path parses the nested response by hand with org.json. Each product
 * is built with Gson, and the collected list goes to the ResultCallback. Failures are forwarded
 * with their code and message unchanged.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AgenBuyInfoApi {

    private ApiClient client;

    private ResultCallback<List<Product>> callback;

    public AgenBuyInfoApi(BaseActivity activity, ResultCallback<List<Product>> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    public void fetchAgenBuyInfo(double money) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The double is boxed to a Double in the map. How it becomes text in the query is left to
        // ApiClient.
        map.put("money", money);

        client.sendGet("https://www.shop.example/index.php/Home/Login/getAgenBuyInfo", map,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        // The list is created before parsing, so onSuccess below always receives a
                        // non-null list, even when parsing fails part way.
                        List<Product> result = new ArrayList<>();
                        try {

                            JSONObject jsonObject = new JSONObject(b.getData());
                            // The prolist field is fetched as a string and then parsed again as
                            // its own JSONObject, so it must hold an object keyed by arbitrary
                            // names rather than an array.
                            String prolist = jsonObject.getString("prolist");
                            JSONObject jsonObject1 = new JSONObject(prolist);
                            // Only the values are kept and the keys are discarded. For example, a
                            // prolist of {"a":{…},"b":{…}} gives a list of two Products.
                            Iterator<String> keys = jsonObject1.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // getString on a nested object returns that object's JSON text,
                                // which Gson then maps onto Product.
                                String value = jsonObject1.getString(key);
                                Product product = new Gson().fromJson(value, Product.class);
                                result.add(product);
                            }

                        } catch (JSONException e) {
                            // A JSONException is only logged. Execution then falls through to
                            // onSuccess with whatever products were added before the failure,
                            // which may be none.
                            e.printStackTrace();
                        }

                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

}
