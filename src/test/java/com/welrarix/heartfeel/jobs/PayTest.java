/*
 * Takes a member through the product page, order confirmation and pay page, then checks how each
 * payment path ends. The Alipay path ends unpaid, and the order's recorded pay type is checked.
 * The WeChat path cannot launch its app, so the test builds the app's return through the OpenSDK's
 * MMessageActV2 and opens WXPayEntryActivity with the intent that produces. The shared payScreen
 * and choose helpers fix the order at one piece of product 1, paid in full at 198.00.
 */
package com.welrarix.heartfeel.jobs;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.*;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.util.PayConfig;
import com.welrarix.heartfeel.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order (billing ends unpaid; the real Alipay SDK answers 4000 here). */
public class PayTest extends AppTest {

    /**
     * Paying needs a chosen method first; with Alipay picked, the order ends unpaid with a toast,
     * and the pay page closes.
     */
    @Test
    public void alipayEndsUnpaidAndClosesThePage() throws Exception {
        PaySettleActivity pay = payScreen();
        tap(pay, R.id.btn_pay);
        assertEquals("请选择支付方式", shownToast());
        choose(pay, R.id.liearLayout_alipay, "支付宝");
        tap(pay, R.id.btn_pay);
        waitUntil(closedAfter(pay, "订单未支付"));
        // The third backend order is the one this test created, and its pay type is recorded as
        // "2" for Alipay.
        assertEquals("2", server.state().getAsJsonArray("orders").get(2).getAsJsonObject().get("paytype").getAsString());
    }

    @Test
    public void wechatIsNotInstalledAndItsReturnQueriesTheOrder() throws Exception {
        PaySettleActivity pay = payScreen();
        choose(pay, R.id.linearLayout_wechart, "微信");
        tap(pay, R.id.btn_pay);
        // With no WeChat app installed, only a toast appears and the pay page stays open.
        assertEquals(pay.getString(R.string.noWechat), shownToast());

        // the WeChat app's return as it sends it, for the order the pay page handed it
        PayConfig.orderSn = ((Order) pay.getIntent().getSerializableExtra("order")).getSn();
        // The order is marked paid on the backend so the entry screen's query finds it paid.
        server.markPaid(PayConfig.orderSn);
        PayResp resp = new PayResp();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        // The empty PayResp is serialized into the bundle in the form the SDK reads back.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = "com.welrarix.heartfeel";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=your_wechat_app_id";
        // Overriding getPackageName makes the message appear sent by the WeChat app's package.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The intent the SDK started is taken from the application and used to open the entry
        // screen.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, back);
        waitUntil(closedAfter(entry, "支付成功"));
        // A paid query closes the entry screen with a success toast and also finishes the pay page
        // behind it.
        assertEquals(true, pay.isFinishing());
    }

    /** A member buys one piece of the first product, without points, and reaches the pay page. */
    private PaySettleActivity payScreen() throws Exception {
        // The confirm screen applies points at first: 198.00 less a 10-point deduction gives
        // ¥188.00. Unchecking them makes the pay amount the full 198.00.
        login("13900000001", false);
        CommodityDetaileActivity page = open(CommodityDetaileActivity.class, new Intent().putExtra("productId", "1"));
        waitUntil(shows(page, R.id.tv_name, "心感酵素饮"));
        tap(page, R.id.tv_buyNow);
        MemberConfirmOrderActivity confirm = follow(page, MemberConfirmOrderActivity.class);
        waitUntil(shows(confirm, R.id.tv_payTotal, "¥188.00"));
        tap(confirm, R.id.cb_checkPoint);
        tap(confirm, R.id.tv_ok);
        PaySettleActivity pay = follow(confirm, PaySettleActivity.class);
        assertEquals("198.00", label(pay.getWindow().getDecorView(), R.id.tv_amount));
        return pay;
    }

    /**
     * Opens the method sheet, checks that it shows the same ¥198.00, presses the method's view and
     * checks the label the pay page shows.
     */
    private void choose(PaySettleActivity pay, int type, String name) {
        tap(pay, R.id.layout_chooseBank);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("¥198.00", label(sheet, R.id.tv_payTotal));
        press(sheet.findViewById(type));
        assertEquals(name, label(pay.getWindow().getDecorView(), R.id.tv_bankName));
    }

    /**
     * Only the latest toast is compared, so an earlier toast with the same text does not count
     * once another has followed it.
     */
    private static Callable<Boolean> closedAfter(final android.app.Activity screen, final String toast) {
        return () -> toast.equals(ShadowToast.getTextOfLatestToast()) && screen.isFinishing();
    }
}
