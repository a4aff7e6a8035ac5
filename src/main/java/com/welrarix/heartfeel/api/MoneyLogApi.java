/*
 * Fetches one page of money log records. A page number is posted through ApiClient, and on success
 * the data array is parsed with Gson into a list of Record objects for the ResultCallback.
 * Failures pass their code and message straight through.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MoneyLogApi {

    private ApiClient client;

    private ResultCallback<List<Record>> callback;

    public MoneyLogApi(BaseActivity activity, ResultCallback<List<Record>> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    public void fetchMoneyLog(int page) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The page is boxed to an Integer. No range check is made, so zero or negative pages are
        // sent as given.
        map.put("page", page);
        client.sendPost("https://www.shop.example/index.php/Home/Member/moneyLog", map,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        Gson mGson = new Gson();
                        // The anonymous TypeToken subclass keeps the full ArrayList<Record> type
                        // despite erasure. Without it, Gson would build a list of untyped maps
                        // instead of Records. Null data yields a null list.
                        List<Record> result = mGson.fromJson(b.getData(), new TypeToken<ArrayList<Record>>() {
                        }.getType());

                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
