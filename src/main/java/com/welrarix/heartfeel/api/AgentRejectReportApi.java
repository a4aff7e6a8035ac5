/*
 * Sends a reject-report request for the record with the given id and reports the outcome to the
 * caller. rejectReport builds a one-entry map and posts it once. It calls back with null on
 * success, or with the error code and message on failure.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AgentRejectReportApi {

    private ApiClient client;
    private ResultCallback<Nullable> callback;

    public AgentRejectReportApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void rejectReport(String id) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        // This URL spells "Home" with a capital H, unlike for example AgentOrderAuditApi; keep the
        // exact casing when editing it, since URL paths can be case-sensitive.
        client.sendPost("http://www.store.example/index.php/Home/AgentOnlineorder/rejectReport", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onError(mErrorCode, errorMsg);
            }
        });
    }
}
