/*
 * Asks the server to change the agent level and builds a BuyInfo from the reply: the minimum
 * amount, the product total and the product list. The data is read as JSON by hand, and the nested
 * "prolist" object is walked key by key, with each value bound to Product by Gson. Any
 * JSONException reaches onError with code -1.
 */
package com.welrarix.heartfeel.api;

import android.text.TextUtils;

import com.google.gson.Gson;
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

public class BuyInfoRequest {

    private ApiClient client;
    private ResultCallback<BuyInfo> callback;

    public BuyInfoRequest(BaseActivity activity, ResultCallback<BuyInfo> callback) {
        client = new ApiClient(activity);
        this.callback = callback;
    }

    /**
     * 更改级别
     * @param money 为空时不上传
     */
    public void changeLevel(int level, String money) {
        TreeMap<String, Object> params = new TreeMap<>();
        // money is optional: null or "" leaves the key out, so the server receives only level.
        if (!TextUtils.isEmpty(money)) {
            params.put("money", money);
        }
        // level is always sent, boxed as an Integer.
        params.put("level", level);

        client.sendGet("http://www.shop.example/index.php/home/Agen/changelevel", params, new ApiCallback() {
            @Override
            public void onSuccess(BaseBack response) {
                try {
                    BuyInfo buyInfo = new BuyInfo();
                    JSONObject jsonObject = new JSONObject(response.getData());

                    // 最低金额
                    String minMoney = jsonObject.getString("limitmoney");
                    buyInfo.setMinmoney(minMoney);
                    // 商品总计
                    String protalTotal = jsonObject.getString("prototal");
                    buyInfo.setPrototal(protalTotal);

                    // 商品清单
                    List<Product> products = new ArrayList<>();
                    // prolist must hold a JSON object. If it held an array, its text would fail
                    // the second JSONObject parse and the call would end in onError.
                    String proString = jsonObject.getString("prolist");
                    JSONObject proJsonObject = new JSONObject(proString);
                    // The keys are used only to look up values, so the list order follows the
                    // JSONObject's key iteration order.
                    Iterator<String> keyIter = proJsonObject.keys();
                    while(keyIter.hasNext()){//遍历JSON
                        String key =  keyIter.next();
                        // For a nested object, getString returns its JSON text, which Gson then
                        // binds. For example, {"12":{...},"15":{...}} yields two Products.
                        String value = proJsonObject.getString(key);
                        Product product=new Gson().fromJson(value, Product.class);
                        products.add(product);
                    }
                    buyInfo.setProducts(products);

                    // Reached only after every field is set. An exception at any earlier step
                    // means no success callback and one onError call.
                    callback.onSuccess(buyInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(-1, e.getMessage());
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }
}
