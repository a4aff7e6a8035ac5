package com.welrarix.heartfeel.jobs;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.CommodityDetaileActivity;
import com.welrarix.heartfeel.activity.MemberConfirmOrderActivity;
import com.welrarix.heartfeel.activity.PaySettleActivity;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.util.PayConfig;
import com.welrarix.heartfeel.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: paying an order; billing ends unpaid here. */
public class PayTest extends AppTest {

    @Test
    public void alipayEndsUnpaidAndClosesThePage() throws Exception {
        final PaySettleActivity pay = payScreen();
        assertEquals("198.00", label(pay.getWindow().getDecorView(), R.id.tv_amount));
        tap(pay, R.id.btn_pay);
        assertEquals("请选择支付方式", shownToast());

        choose(pay, R.id.liearLayout_alipay);
        assertEquals("支付宝", label(pay.getWindow().getDecorView(), R.id.tv_bankName));
        tap(pay, R.id.btn_pay);
        waitUntil(toasted("订单未支付"));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return pay.isFinishing();
            }
        });
        assertEquals("1", order().get("paytype").getAsString());
        assertEquals("1", order().get("status").getAsString());
    }

    @Test
    public void wechatIsNotInstalledAndItsReturnQueriesTheOrder() throws Exception {
        final PaySettleActivity pay = payScreen();
        choose(pay, R.id.linearLayout_wechart);
        assertEquals("微信", label(pay.getWindow().getDecorView(), R.id.tv_bankName));
        tap(pay, R.id.btn_pay);
        assertEquals(pay.getString(R.string.noWechat), shownToast());

        // the WeChat app's return, as it sends it, for the order the pay page handed over
        PayConfig.orderSn = ((Order) pay.getIntent().getSerializableExtra("order")).getSn();
        server.markPaid(PayConfig.orderSn);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.welrarix.heartfeel";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=your_wechat_app_id";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final WXPayEntryActivity entry = open(WXPayEntryActivity.class, back);
        waitUntil(toasted("支付成功"));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return entry.isFinishing() && pay.isFinishing();
            }
        });
    }

    /** A member buys one piece of the first product and reaches the pay page. */
    private PaySettleActivity payScreen() throws Exception {
        login("13900000001", false);
        CommodityDetaileActivity page = open(CommodityDetaileActivity.class, new Intent().putExtra("productId", "1"));
        waitUntil(shows(page, R.id.tv_name, "心感酵素饮"));
        tap(page, R.id.tv_buyNow);
        MemberConfirmOrderActivity confirm = follow(page, MemberConfirmOrderActivity.class);
        waitUntil(shows(confirm, R.id.tv_payTotal, "¥188.00"));
        tap(confirm, R.id.cb_checkPoint);
        tap(confirm, R.id.tv_ok);
        return follow(confirm, PaySettleActivity.class);
    }

    private void choose(PaySettleActivity pay, int type) {
        tap(pay, R.id.layout_chooseBank);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("¥198.00", label(sheet, R.id.tv_payTotal));
        press(sheet.findViewById(type));
    }

    private static Callable<Boolean> toasted(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        };
    }

    private com.google.gson.JsonObject order() {
        com.google.gson.JsonArray orders = server.state().getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }
}
