/*
 * Loads the notice list by posting with no parameters. On success the data array is parsed with
 * Gson into a list of Notice objects for the ResultCallback. ApiClient calls the ApiCallback,
 * which forwards failures with their code and message.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Notice;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NoticeListApi {

    private ApiClient client;

    private ResultCallback<List<Notice>> callback;

    public NoticeListApi(BaseActivity activity, ResultCallback<List<Notice>> callback) {
        this.client = new ApiClient(activity);
        this.callback = callback;
    }

    public void fetchNotices() {
        // A null parameter map is passed, so whether any request body is sent at all depends on
        // ApiClient.
        client.sendPost("https://www.shop.example/index.php/Home/Index/notice", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack b) {
                Gson gson = new Gson();

                // The anonymous TypeToken subclass keeps the element type so each entry becomes a
                // Notice. A null data string results in a null list rather than an empty one.
                Type type = new TypeToken<ArrayList<Notice>>() {
                }.getType();
                List<Notice> result = gson.fromJson(b.getData(), type);

                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

}
