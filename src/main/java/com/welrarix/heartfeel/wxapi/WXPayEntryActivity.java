/*
 * Handles the WeChat SDK callback delivered to this activity. onCreate passes the launching intent
 * to IWXAPI.handleIntent, which calls back onReq or onResp. For a payment response, the code
 * ignores the response's own status and asks the server about the order in the static
 * PayConfig.orderSn, so that field must be set before the payment starts. Success and error of
 * that query both end in payFinish.
 */
package com.welrarix.heartfeel.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrarix.heartfeel.activity.BaseActivity;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.WxOrderQueryApi;
import com.welrarix.heartfeel.util.PayConfig;
import com.welrarix.heartfeel.util.ToastUtil;

/**
 * 微信支付结果回调页：微信客户端支付后打开此页，向服务器查询订单（PayConfig.orderSn）的支付结果，
 * 然后发送支付结束广播并关闭
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "your_wechat_app_id");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response other than a payment closes the page without a query or a broadcast.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        new WxOrderQueryApi(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                payFinish(msg);
            }

            @Override
            public void onError(int code, String msg) {
                payFinish(msg);
            }
        }).queryWxOrder(PayConfig.orderSn);
    }

    /**
     * The broadcast intent carries no extras, so the outcome reaches the user only through the
     * toast text from the query.
     */
    private void payFinish(String msg) {
        ToastUtil.show(this, msg);
        sendBroadcast(new Intent("RECEIVER_PAY_FINISH"));
        finish();
    }
}
