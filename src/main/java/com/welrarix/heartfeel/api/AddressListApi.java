/*
 * Posts to the address index endpoint with no parameters and turns the response data into one
 * AddressEntity for the caller. ApiClient calls the anonymous ApiCallback. Its success path parses
 * with Gson and forwards the result to the ResultCallback stored at construction. Its failure path
 * forwards the code and message unchanged.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.AddressEntity;
import com.welrarix.heartfeel.bean.BaseBack;

public class AddressListApi {

    private ApiClient client;
    private ResultCallback<AddressEntity> callback;

    public AddressListApi(BaseActivity activity, ResultCallback<AddressEntity> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void fetchAddresses() {
        client.sendPost("https://www.shop.example/index.php/Home/address/index", null,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        // Gson reads the whole data string as a single AddressEntity object, not a
                        // list. A null data string makes fromJson return null, and that null is
                        // handed to onSuccess as is.
                        Gson mGson = new Gson();
                        AddressEntity result = mGson.fromJson(b.getData(), AddressEntity.class);

                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

}
