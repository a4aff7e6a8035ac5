/*
 * Loads one page of cash-out records and returns them as a List of Cash. loadCashRecords sends the
 * page number, then Gson parses the response data into an ArrayList through a TypeToken before it
 * reaches the callback.
 */
package com.welrarix.heartfeel.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.Cash;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CashRecordListApi {

    private ResultCallback<List<Cash>> callback;
    private ApiClient client;

    public CashRecordListApi(BaseActivity activity, ResultCallback<List<Cash>> callback) {
        this.callback = callback;
        client = new ApiClient(activity);
    }

    public void loadCashRecords(int page) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        // This is the only request in these API classes that goes through sendGet; all the others
        // use sendPost.
        client.sendGet("http://www.store.example/index.php/home/Account/record", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack mBaseBack) {
                List<Cash> cashes = new Gson().fromJson(mBaseBack.getData(),
                        new TypeToken<ArrayList<Cash>>(){}.getType());
                callback.onSuccess(cashes);
            }

            @Override
            public void onFailure(int mErrorCode, String errorMsg) {
                callback.onError(mErrorCode, errorMsg);
            }
        });
    }
}
