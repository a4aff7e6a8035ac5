/*
 * Loads one question by id with a GET request and returns it as a Problem. The id goes into a
 * parameter map sent through ApiClient. The ApiCallback parses the data with Gson on success, or
 * forwards the code and message on failure, to the ResultCallback.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Problem;

import java.util.TreeMap;

public class ProblemDetailApi {

    private ApiClient client;

    private ResultCallback<Problem> callback;

    public ProblemDetailApi(BaseActivity activity, ResultCallback<Problem> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    public void fetchProblemDetail(String id) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The id is put as given, with no empty or null check.
        map.put("id", id);
        client.sendGet("https://www.shop.example/index.php/Home/Index/questionDetail", map,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        Gson mGson = new Gson();
                        // A new Gson is created per response and reads the data as one Problem
                        // object. If the data is null, the result is null and is still delivered
                        // through onSuccess.
                        Problem result = mGson.fromJson(b.getData(), Problem.class);

                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure code and message are forwarded unchanged.
                        callback.onError(code,msg);
                    }
                });
    }
}
