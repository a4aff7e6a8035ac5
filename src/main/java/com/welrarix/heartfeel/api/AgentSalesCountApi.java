/*
 * Loads the agent's sales count, optionally bounded by a begin time and an end time, and returns
 * it as a Sales bean. loadSalesCount adds only the time bounds that are not empty and posts once.
 * Gson then parses the response data before the callback is called.
 */
package com.welrarix.heartfeel.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Sales;

import java.util.TreeMap;

public class AgentSalesCountApi {

    private ResultCallback<Sales> callback;
    private ApiClient client;

    public AgentSalesCountApi(BaseActivity activity, ResultCallback<Sales> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void loadSalesCount(String beginTime, String endTime) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Each bound is optional on its own, and null or "" leaves that key out. Passing only
        // beginTime sends just "begintime", and passing neither sends an empty map rather than
        // null.
        if (!TextUtils.isEmpty(beginTime)) {
            params.put("begintime", beginTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endtime", endTime);
        }
        client.sendPost("http://www.store.example/index.php/Home/Agen/getAgenSubdntCount", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                Sales sales = new Gson().fromJson(mBaseBack.getData(), Sales.class);
                callback.onSuccess(sales);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onError(mErrorCode, errorMsg);
            }
        });
    }
}
