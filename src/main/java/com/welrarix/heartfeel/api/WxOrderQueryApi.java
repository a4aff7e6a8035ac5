/*
 * Posts a reqsn value to the appOrderQuery endpoint and hands the raw response data string to the
 * caller. ApiClient calls the ApiCallback, which forwards the data on success, or the code and
 * message on failure, to the ResultCallback set in the constructor.
 */
package com.welrarix.heartfeel.api;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class WxOrderQueryApi {

    private ResultCallback<String> callback;
    private ApiClient client;

    public WxOrderQueryApi(BaseActivity activity, ResultCallback<String> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void queryWxOrder(String reqsn) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The reqsn is put exactly as given, with no empty or null check.
        params.put("reqsn", reqsn);
        client.sendPost("https://www.shop.example/index.php/Home/PayWx/appOrderQuery", params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        // The data is passed through unparsed, so the caller must interpret the
                        // order status format itself.
                        callback.onSuccess(b.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

}
