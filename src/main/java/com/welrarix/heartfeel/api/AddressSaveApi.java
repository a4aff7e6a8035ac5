/*
 * Posts one address record to the save endpoint and reports only success or failure to the
 * ResultCallback. The method builds a sorted parameter map from its five arguments and sends it
 * through ApiClient. The ApiCallback forwards null on success, or the code and message on failure.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AddressSaveApi {

    private ApiClient client;
    private ResultCallback<Nullable> callback;

    public AddressSaveApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void saveAddress(String id, String name, String phone, String xianaddress, String newaddress) {
        TreeMap<String, Object> params = new TreeMap<>();
        // TextUtils.isEmpty is true for both null and "", so in either case the id key is left out
        // of the map rather than sent blank. For example, a call with id "" sends only the four
        // remaining keys.
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        // The remaining four fields are always put, even when null, because TreeMap accepts null
        // values.
        params.put("name", name);
        params.put("phone", phone);
        params.put("xianaddress", xianaddress);
        params.put("newaddress", newaddress);
        client.sendPost("https://www.shop.example/index.php/Home/address/save", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack b) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

}
