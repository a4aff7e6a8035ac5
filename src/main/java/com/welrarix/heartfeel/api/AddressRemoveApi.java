/*
 * Deletes one address by id and reports only success or failure. The id goes into a one-entry
 * parameter map posted through ApiClient. The ApiCallback then forwards null on success, or the
 * server's code and message on failure, to the ResultCallback set in the constructor.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AddressRemoveApi {

    private ApiClient client;
    private ResultCallback<Nullable> callback;

    public AddressRemoveApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void removeAddress(String id) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The id is put exactly as given. No check is made for null or empty values here.
        params.put("id", id);
        client.sendPost("https://www.shop.example/index.php/Home/Address/remove", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack b) {
                // Nothing from the response is parsed; the caller learns only that the removal
                // call succeeded.
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

}
