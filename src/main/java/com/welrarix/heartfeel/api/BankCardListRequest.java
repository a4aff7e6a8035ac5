/*
 * Fetches the bound bank card information with a GET that carries no parameters. The response data
 * is bound to one BankCardEntity with Gson.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BankCardEntity;
import com.welrarix.heartfeel.bean.BaseBack;

public class BankCardListRequest {

    private ApiClient client;
    private ResultCallback<BankCardEntity> callback;

    public BankCardListRequest(BaseActivity activity, ResultCallback<BankCardEntity> callback) {
        this.callback = callback;
        // 初始化网络请求方法
        client = new ApiClient(activity);
    }

    /**
     * 获取绑定银行卡方法
     */
    public void getBankCard() {
        // Passing null means this method supplies no request parameters.
        client.sendGet("http://www.shop.example/index.php/home/Account/bankcard", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                // The whole data string becomes a single BankCardEntity, not a list, so the entity
                // type must match the shape of the server's data object.
                BankCardEntity bankCards = new Gson().fromJson(response.getData(), BankCardEntity.class);  // 转换
                callback.onSuccess(bankCards);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }
}
