/*
 * Looks up the money amount for an agent level with a POST and passes it to the callback as a
 * string read from the money field of the reply's data.
 */
package com.welrarix.heartfeel.api;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelInfoApi {

    private ApiClient client;
    private ResultCallback<String> callback;

    public LevelInfoApi(BaseActivity context, ResultCallback<String> callback) {
        this.client = new ApiClient(context);
        this.callback = callback;
    }

    public void loadLevelMoney(int level) {
        TreeMap<String, Object> params = new TreeMap<>();
        // level is an int here, so it is sent as an Integer, while UpgradeAgentApi passes its
        // level as a String.
        params.put("level", level);
        client.sendPost("http://www.shop.example/index.php/Home/Index/getLevelInfo", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                JSONObject dataJson;
                try {
                    dataJson = new JSONObject(baseBack.getData());
                    // A missing money field makes getString throw, which reaches onError as code
                    // -1 with the exception text.
                    String money = dataJson.getString("money");
                    callback.onSuccess(money);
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
