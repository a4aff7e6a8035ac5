/*
 * Loads a product stock list with a parameterless GET and returns it to the callback as a list of
 * Product, built by Gson from the reply's data; failures keep their code and message.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class AgentStockApi {

    private ResultCallback<List<Product>> callback;
    private ApiClient client;

    public AgentStockApi(BaseActivity context, ResultCallback<List<Product>> callback) {
        this.callback = callback;
        client = new ApiClient(context);
    }

    public void loadAgentStock() {
        client.sendGet("http://www.shop.example/index.php/home/AgentOnlineorder/myagenstock", null,
                new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                String dataStr = baseBack.getData();
                // The data string must be a JSON array; the TypeToken subclass carries the
                // ArrayList<Product> type, so Gson maps each element onto Product.
                List<Product> stock = new Gson().fromJson(dataStr, new TypeToken<ArrayList<Product>>(){}.getType());
                callback.onSuccess(stock);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
