/*
 * Fetches a list of Express records with a signed GET through ApiClient, whose query carries no
 * caller parameters. It converts the data field to a List with Gson before handing it to the
 * ResultCallback, while failure codes and messages pass through unchanged.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Express;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LogisticsFetcher {

    private ApiClient client;
    private ResultCallback<List<Express>> callback;

    public LogisticsFetcher(BaseActivity activity, final ResultCallback<List<Express>> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void requestLogistics() {
        client.sendGet("https://www.shop.example/index.php/home/AgenOrder/logistics", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                // The TypeToken subclass keeps the generic ArrayList<Express> type at runtime, so
                // Gson builds Express objects rather than maps; a Gson parse exception is not
                // caught here.
                Type listType = new TypeToken<ArrayList<Express>>(){}.getType();
                Gson gson = new Gson();
                List<Express> list = gson.fromJson(baseBack.getData(), listType) ;

                callback.onSuccess(list);
            }

            @Override
            public void onFailure(int i, String s) {
                callback.onError(i, s);
            }
        });
    }

}
