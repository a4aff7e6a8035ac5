/*
 * Loads one page of agent online orders filtered by status and parses the response into a
 * ReportEntity. Each loadOrders call posts status and currentPage once. No paging state is kept
 * here, so the caller must pass the wanted page number every time.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.ReportEntity;

import java.util.TreeMap;

public class AgentOrderListApi {

    private ApiClient client;
    private ResultCallback<ReportEntity> callback;

    public AgentOrderListApi(BaseActivity activity, ResultCallback<ReportEntity> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void loadOrders(int status, int currentPage) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("status", status);
        // Both values are boxed ints sent as given, with no bounds enforced here; for example, a
        // page of 0 or a negative status reaches the server unchanged.
        params.put("currentPage", currentPage);
        client.sendPost("http://www.store.example/index.php/home/AgentOnlineorder/agenonlineorder", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                ReportEntity reportEntity = new Gson().fromJson(mBaseBack.getData(),
                        ReportEntity.class);
                callback.onSuccess(reportEntity);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onError(mErrorCode, errorMsg);
            }
        });
    }
}
