/*
 * Fetches the agent's address data from the server and hands it to the caller as an AddressEntity
 * through a ResultCallback. The constructor builds an ApiClient bound to the activity, and each
 * loadAddresses call sends one POST whose result arrives later through the callback.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.AddressEntity;
import com.welrarix.heartfeel.bean.BaseBack;

public class AgentAddressListApi {

    private ApiClient client;
    private ResultCallback<AddressEntity> callback;

    public AgentAddressListApi(BaseActivity activity, ResultCallback<AddressEntity> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void loadAddresses() {
        client.sendPost("http://www.store.example/index.php/home/address/agenindex", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                // Gson parses the response's data payload into an AddressEntity; a payload Gson
                // cannot parse throws from this handler instead of reaching onError.
                AddressEntity addressEntity = new Gson().fromJson(mBaseBack.getData(), AddressEntity.class);
                callback.onSuccess(addressEntity);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onError(mErrorCode, errorMsg);
            }
        });
    }
}
