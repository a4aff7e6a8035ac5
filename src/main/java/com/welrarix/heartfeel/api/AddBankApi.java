/*
 * Sends a new bank account's details as a POST through ApiClient and reports the result to the
 * callback supplied at construction, with null on success and the failure code and message
 * otherwise.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

public class AddBankApi {

    private ResultCallback<Nullable> callback;
    private ApiClient client;

    public AddBankApi(BaseActivity context, ResultCallback<Nullable> callback) {
        this.callback = callback;
        client = new ApiClient(context);
    }

    public void addBank(String name, String code, String branch, String number, String bankname,
                        boolean isDefault) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", name);
        params.put("code", code);
        params.put("branch", branch);
        params.put("number", number);
        params.put("bankname", bankname);
        // isDefault goes into the map as a Boolean under the key default; the TreeMap sorts the
        // six keys alphabetically, so iterating it gives bankname first and number last.
        params.put("default", isDefault);

        client.sendPost("https://www.shop.example/index.php/home/Account/addbank", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
