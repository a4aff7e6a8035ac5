/*
 * Posts to the account cash endpoint without parameters and delivers bank cards to the callback as
 * a list of BankCard. The cards are read from the user_all_bank field of the reply's data and
 * mapped with Gson.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BankCard;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CashBankListApi {

    private ResultCallback<List<BankCard>> callback;
    private ApiClient client;

    public CashBankListApi(BaseActivity context, ResultCallback<List<BankCard>> callback) {
        this.callback = callback;
        client = new ApiClient(context);
    }

    public void loadCashBankList() {
        client.sendPost("http://www.shop.example/index.php/home/Account/cash", null, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                JSONObject dataJson;
                try {
                    dataJson = new JSONObject(baseBack.getData());
                    // On Android, getString returns the array's JSON text; if user_all_bank is
                    // missing, a JSONException is thrown and the callback gets code -1.
                    String bankStr = dataJson.getString("user_all_bank");
                    // The TypeToken subclass keeps the element type at run time, so Gson yields
                    // BankCard objects; other fields of the data object are not read.
                    List<BankCard> banks = new Gson().fromJson(bankStr, new TypeToken<ArrayList<BankCard>>(){}.getType());
                    callback.onSuccess(banks);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
