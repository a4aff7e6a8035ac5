/*
 * Sends an agent address to the server, with or without an id, and tells the caller only whether
 * the save worked. saveAddress gathers the contact name, phone and the two address strings into
 * one parameter map and sends a single POST. The callback gets null on success or the server's
 * error code and message on failure.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AgentAddressSaveApi {

    private ApiClient client;
    private ResultCallback<Nullable> callback;

    public AgentAddressSaveApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void saveAddress(String id, String name, String phone,
                            String xianAddress, String newAddress) {
        TreeMap<String, Object> params = new TreeMap<>();
        // TextUtils.isEmpty is true for both null and "", so a missing id leaves the "id" key out
        // entirely; for example, saveAddress(null, ...) sends only name, phone, xianaddress and
        // newaddress.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("name", name);
        params.put("phone", phone);
        params.put("xianaddress", xianAddress);
        params.put("newaddress", newAddress);
        client.sendPost("http://www.store.example/index.php/home/address/agensave", params, new ApiCallback() {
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
