/*
 * Fetches an agent's purchase summary, optionally filtered by money, and turns the JSON reply into
 * a BuyInfo for the callback. Four text fields are copied by name, then each value of the nested
 * prolist object becomes a Product through Gson. An org.json or Gson parse failure is reported as
 * code -1 with the exception message, while transport or server failures keep their own code.
 */
package com.welrarix.heartfeel.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.welrarix.heartfeel.bean.BuyInfo;
import com.welrarix.heartfeel.bean.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentBuyInfoApi {

    private ApiClient client;
    private ResultCallback<BuyInfo> callback;

    public AgentBuyInfoApi(BaseActivity context, ResultCallback<BuyInfo> callback) {
        client = new ApiClient(context);
        this.callback = callback;
    }

    public void loadBuyInfo(String money) {
        TreeMap<String, Object> params = new TreeMap<>();
        // TextUtils.isEmpty is true for both null and "", so either one leaves money out and the
        // GET goes out with an empty map.
        if (!TextUtils.isEmpty(money)) {
            params.put("money", money);
        }
        client.sendGet("http://www.shop.example/index.php/home/Agen/getAgenBuyInfo", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack baseBack) {
                JSONObject messageJson;
                try {
                    BuyInfo info = new BuyInfo();
                    messageJson = new JSONObject(baseBack.getData());
                    // getString throws when a key is missing, so one absent field sends the reply
                    // to onError and no partial BuyInfo is delivered.
                    info.setMinmoney(messageJson.getString("minmoney"));
                    info.setPrototal(messageJson.getString("prototal"));
                    info.setLevelname(messageJson.getString("levelname"));
                    info.setLevel(messageJson.getString("level"));

                    List<Product> products = new ArrayList<>();
                    // On Android, getString yields the nested object's JSON text, which is parsed
                    // again so it can be iterated; only the values are kept, and the keys are
                    // dropped.
                    String prolist = messageJson.getString("prolist");
                    JSONObject prolistJson = new JSONObject(prolist);
                    Iterator<String> it = prolistJson.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = prolistJson.getString(key);
                        Product product = new Gson().fromJson(value, Product.class);
                        products.add(product);
                    }
                    info.setProducts(products);

                    callback.onSuccess(info);

                } catch (JSONException | JsonParseException e) {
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
