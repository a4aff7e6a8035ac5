/*
 * Loads the question list by posting with no parameters. On success the data array is parsed with
 * Gson into a list of Problem objects for the ResultCallback. ApiClient calls the ApiCallback,
 * which forwards failures as their code and message.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Problem;

import java.util.ArrayList;
import java.util.List;

public class ProblemListApi {

    private ApiClient client;

    private ResultCallback<List<Problem>> callback;

    public ProblemListApi(BaseActivity activity, ResultCallback<List<Problem>> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    public void fetchProblems() {
        // No parameters are sent, so the request always asks for the same list.
        client.sendPost("https://www.shop.example/index.php/Home/Index/question", null,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        Gson mGson = new Gson();
                        // The anonymous TypeToken subclass preserves ArrayList<Problem> at
                        // runtime, so Gson can build Problem elements. A null data string gives a
                        // null list, not an empty one.
                        List<Problem> result = mGson.fromJson(b.getData(), new TypeToken<ArrayList<Problem>>() {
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
