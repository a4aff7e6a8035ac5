/*
 * Fetches company information with one POST that carries no parameters. The envelope's data text
 * is turned into a Company with Gson and handed to the caller's callback. Failures pass the code
 * and message through unchanged.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Company;

public class CompanyApi {

    private ApiClient client;

    private ResultCallback<Company> callback;

    public CompanyApi(BaseActivity activity, ResultCallback<Company> callback) {
        this.client = new ApiClient(activity);
        this.callback = callback;
    }

    /**
     * 获取公司信息
     */
    public void fetchCompany() {
        client.sendPost("https://www.shop.example/index.php/Home/Index/company", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack b) {
                // The data stays JSON text inside the envelope, so it is parsed here; a null data
                // string gives onSuccess a null Company.
                callback.onSuccess(new Gson().fromJson(b.getData(), Company.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
