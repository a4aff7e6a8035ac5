/*
 * Loads one notice by id with a GET request and returns it as a Notice object. The id goes into a
 * parameter map sent through ApiClient. The ApiCallback parses the data with Gson on success, or
 * forwards the code and message on failure, to the ResultCallback.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Notice;

import java.util.TreeMap;

public class NoticeDetailApi {

    private ApiClient client;

    private ResultCallback<Notice> callback;

    public NoticeDetailApi(BaseActivity activity, ResultCallback<Notice> callback) {
        this.client = new ApiClient(activity);
        this.callback = callback;
    }

    public void fetchNoticeDetail(String id) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The id is put without a null or empty check, so any value the caller passes is used.
        map.put("id", id);

        client.sendGet("https://www.shop.example/index.php/Home/Index/noticeDetail", map, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack b) {
                Gson gson = new Gson();
                // The data is read as a single Notice. A null data string makes Gson return null,
                // which is passed on to onSuccess.
                Notice result = gson.fromJson(b.getData(), Notice.class);

                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

}
