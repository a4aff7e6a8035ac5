/*
 * Requests payment parameters for an order and packs them into a WeChat PayReq for the caller. The
 * order id is posted through ApiClient. On success the ApiCallback reads a nested android object
 * from the data and copies its seven fields into the PayReq. Failures are forwarded with their
 * code and message to the ResultCallback.
 */
package com.welrarix.heartfeel.api;

import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.http.ApiCallback;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.bean.BaseBack;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayApi {

    private ResultCallback<PayReq> callback;
    private ApiClient client;

    public WxPayApi(BaseActivity activity, ResultCallback<PayReq> callback) {
        this.callback = callback;
        this.client = new ApiClient(activity);
    }

    public void requestWxPay(String orderid) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("orderid", orderid);
        client.sendPost("https://www.shop.example/index.php/Home/PayWx/getAppPay", params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(BaseBack b) {
                        // The PayReq is created before parsing, so onSuccess below always receives
                        // a non-null request, even when parsing stops early.
                        PayReq request = new PayReq();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(b.getData());
                            // The android field is read as a string and parsed again as a
                            // JSONObject, so it may arrive either as an embedded object or as a
                            // JSON string holding one.
                            String android = jsonObject.getString("android");
                            JSONObject jsonObject1 = new JSONObject(android);
                            request.appId = jsonObject1.getString("appid");
                            request.partnerId = jsonObject1.getString("partnerid");
                            request.prepayId = jsonObject1.getString("prepayid");
                            // The JSON key package maps to packageValue, because package is a
                            // reserved word in Java and cannot be a field name.
                            request.packageValue = jsonObject1.getString("package");
                            request.nonceStr = jsonObject1.getString("noncestr");
                            request.timeStamp = jsonObject1.getString("timestamp");
                            // The fields are copied in order, and getString throws on the first
                            // missing key. For example, if noncestr is absent, appId, partnerId,
                            // prepayId and packageValue are set, while nonceStr, timeStamp and
                            // sign stay null.
                            request.sign = jsonObject1.getString("sign");
                        } catch (JSONException e) {
                            // The exception is only logged. Execution then falls through to
                            // onSuccess with whatever fields were filled before the failure.
                            e.printStackTrace();
                        }

                        callback.onSuccess(request);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

}
