/*
 * Pages through the agent's customers with a GET that carries a page number. The response data
 * array is bound to a List of Client with Gson.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Client;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ClientListRequest {

    private ApiClient client;
    private ResultCallback<List<Client>> callback;

    public ClientListRequest(BaseActivity activity, ResultCallback<List<Client>> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void getCustomers(final int page) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The int is boxed into the map as an Integer under the key "page", so each call fetches
        // exactly one page.
        params.put("page", page);

        client.sendGet("http://www.shop.example/index.php/home/Agen/myCustomer", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                // TypeToken carries the generic list type to Gson. An empty JSON array gives an
                // empty list rather than null.
                List<Client> clients = new Gson().fromJson(response.getData(), new TypeToken<ArrayList<Client>>(){}.getType());
                callback.onSuccess(clients);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }
}
