/*
 * Posts to the makeToken endpoint with no parameters and extracts a single token string for the
 * caller. ApiClient calls the ApiCallback. Its success path parses the data as a JSON object and
 * reads its token field. A server failure and a local parse failure both end in onError, so the
 * caller gets exactly one of the two callbacks per response.
 */
package com.welrarix.heartfeel.api;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import org.json.JSONException;
import org.json.JSONObject;

public  class TokenApi {

    private ResultCallback<String> callback;
    private ApiClient client;

    public TokenApi(BaseActivity activity, ResultCallback<String> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void fetchToken() {
        client.sendPost("https://www.shop.example/index.php/home/Index/makeToken", null,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        JSONObject jsonObject;
                        // Pre-set to null only so the variable is assigned before the try block;
                        // it is never delivered in that state.
                        String token = null;
                        try {
                            // This constructor throws JSONException when the data is not a JSON
                            // object, which also routes to onError below.
                            jsonObject = new JSONObject(b.getData());
                            // getString throws JSONException when the key is missing, so onSuccess
                            // is reached only when the field exists.
                            token = jsonObject.getString("token");
                            callback.onSuccess(token);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // -1 marks a local parse failure. The message is the exception's text
                            // rather than anything sent by the server.
                            callback.onError(-1, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Server or network failures keep their original code, so the caller can
                        // tell them apart from the -1 parse case.
                        callback.onError(code, msg);
                    }
                });
    }

}
