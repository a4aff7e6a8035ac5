/*
 * Requests the account number endpoint with no parameters and reports only whether the call
 * worked. ApiClient hands the outcome to an ApiCallback, which passes success to the
 * ResultCallback given at construction as null, and failure as its code and message.
 */
package com.welrarix.heartfeel.api;

import android.support.annotation.Nullable;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

public class AccountNumApi {

    private ResultCallback<Nullable> callback;
    private ApiClient client;

    public AccountNumApi(BaseActivity activity, ResultCallback<Nullable> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void fetchAccountNum() {
        client.sendPost("https://www.shop.example/index.php/Home/Account/getnum", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack b) {
                // The BaseBack body is never read. Success carries no payload, which is why the
                // callback is typed on Nullable rather than on a data class.
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onError(code,msg);
            }
        });
    }

}
