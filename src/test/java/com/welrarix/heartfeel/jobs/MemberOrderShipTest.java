/*
 * Checks an agent's view of member orders: listing by tab, rejecting an unpaid order, shipping a
 * paid one and tracking it. Orders are made through the member's own CreateOrderTask, then marked
 * paid straight on the test backend where a paid order is needed. Each test then logs in as the
 * agent, and checks both the screens and the backend's order records. The private helpers share no
 * state beyond the backend and the logged-in account, so memberOrder must run before memberOrders
 * switches to the agent.
 */
package com.welrarix.heartfeel.jobs;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentsMainActivity;
import com.welrarix.heartfeel.activity.ExpressDetaileActivity;
import com.welrarix.heartfeel.activity.MemberOrderActivity;
import com.welrarix.heartfeel.activity.MemberOrderDetaileActivity;
import com.welrarix.heartfeel.activity.SendGoodsActivity;
import com.welrarix.heartfeel.api.CreateOrderTask;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.zxing.activity.CaptureActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An agent's member orders — list by tab, reject an unpaid one, ship a paid one, track it. */
public class MemberOrderShipTest extends AppTest {

    /**
     * Logs in as the agent and opens the member-order list from the agent home; any member login
     * done before it is replaced.
     */
    private MemberOrderActivity memberOrders() throws Exception {
        login("13800000002", true);
        AgentsMainActivity main = open(AgentsMainActivity.class);
        tap(main, R.id.layout_memberOrder);
        return follow(main, MemberOrderActivity.class);
    }

    /**
     * A view counts as visible only if it exists on the screen and is VISIBLE, so a view that is
     * missing and one that is GONE both give false.
     */
    private Callable<Boolean> visible(final Activity screen, final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                View v = screen.findViewById(id);
                return v != null && v.getVisibility() == View.VISIBLE;
            }
        };
    }

    /**
     * Scans the backend's orders for the sn and returns its status string. A missing sn throws
     * AssertionError naming it, so the test fails instead of seeing null.
     */
    private String status(String sn) {
        for (JsonElement e : server.state().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (sn.equals(o.get("sn").getAsString())) return o.get("status").getAsString();
        }
        throw new AssertionError(sn);
    }

    /** A member's order as the member's checkout creates it (unpaid). */
    private String memberOrder() throws Exception {
        // One piece of product 1 per order, so the detail total later equals the unit price.
        login("13900000001", false);
        Product p = new com.google.gson.Gson().fromJson("{\"id\":\"1\",\"num\":1}", Product.class);
        // The one-element array lets the anonymous callback hand the sn back to this method.
        final String[] sn = new String[1];
        new CreateOrderTask(open(CaptureActivity.class), new ResultCallback<Order>() {
            public void onSuccess(Order o) {
                sn[0] = o.getSn();
            }

            public void onError(int code, String msg) {
                // An error also ends the wait, and the message is returned in the sn's place, so
                // later lookups by that value fail.
                sn[0] = msg;
            }
        }).createOrder("31", false, Collections.singletonList(p));
        waitUntil(() -> sn[0] != null);
        return sn[0];
    }

    /**
     * Shipping must check the express company first and then the waybill number, before anything
     * is sent.
     */
    @Test
    public void shipAPaidOrderFromItsDetailThenTrackIt() throws Exception {
        MemberOrderActivity list = memberOrders();
        waitUntil(shows(list, R.id.tv_id, "M202612010001"));
        tap(list, R.id.tv_desc);
        MemberOrderDetaileActivity detail = follow(list, MemberOrderDetaileActivity.class);
        // shows(...).call() is used once here, without waiting, since the detail screen is
        // expected to show the status as soon as it is opened.
        assertTrue(shows(detail, R.id.tv_orderStatus, "待发货").call());
        tap(detail, R.id.tv_send);
        SendGoodsActivity send = follow(detail, SendGoodsActivity.class);
        assertTrue(shows(send, R.id.tv_name, "收货人：陈会员").call());
        tap(send, R.id.btn_confirmSend);
        assertEquals("请选择快递公司", shownToast());
        pick(send, R.id.chooseExpress, "圆通速递");
        tap(send, R.id.btn_confirmSend);
        assertEquals("请输入运单号", shownToast());
        type(send, R.id.et_waybillId, "YT0001");
        tap(send, R.id.btn_confirmSend);
        // The detail screen behind the send screen must refresh to shipped once the send screen
        // finishes, and hide its send bar.
        waitUntil(shows(detail, R.id.tv_orderStatus, "已发货"));
        assertTrue(send.isFinishing());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_send).getVisibility());
        assertEquals("3", status("M202612010001"));
        // The backend's stock entry under these keys must read 298 after the shipment.
        assertEquals(298, server.state().getAsJsonObject("stock").getAsJsonObject("12").get("1").getAsInt());
        // The list refreshes too: a shipped row gains the track button, which opens the express
        // page with the waybill just entered.
        waitUntil(visible(list, R.id.tv_lookExpress));
        tap(list, R.id.tv_lookExpress);
        ExpressDetaileActivity express = follow(list, ExpressDetaileActivity.class);
        assertTrue(shows(express, R.id.tv_waybillId, "YT0001").call());
    }

    @Test
    public void unpaidOrdersCanOnlyBeRejectedPaidOnesWaitToShip() throws Exception {
        // Two orders are made, and only the second is marked paid, so one order lands on each tab.
        String unpaid = memberOrder();
        String paid = memberOrder();
        server.markPaid(paid);
        MemberOrderActivity list = memberOrders();
        tap(list, R.id.rbtn_waitPay);
        waitUntil(shows(list, R.id.tv_id, unpaid));
        // An unpaid row offers reject but no send button.
        assertEquals(View.GONE, list.findViewById(R.id.tv_send).getVisibility());
        tap(list, R.id.tv_reject);
        confirm();
        assertEquals(list.getString(R.string.rejectSuccess), toast());
        // Rejecting sets the backend status to "6", and the wait below passes only once the
        // reloaded tab no longer lists that sn.
        assertEquals("6", status(unpaid));
        final Callable<Boolean> listed = shows(list, R.id.tv_id, unpaid);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !listed.call(); // the tab reloaded without it
            }
        });
        tap(list, R.id.rbtn_waitSend);
        waitUntil(shows(list, R.id.tv_id, paid));
        // On the to-ship tab the same send button is visible.
        assertTrue(visible(list, R.id.tv_send).call());
        tap(list, R.id.tv_desc);
        MemberOrderDetaileActivity detail = follow(list, MemberOrderDetaileActivity.class);
        // The detail total uses the full-width yen sign "￥", unlike the "¥" of the other screens,
        // and the compare is exact.
        assertEquals("￥198.00", label(row(detail.getWindow().getDecorView(), R.id.rv_orders, 0), R.id.tv_total));
    }
}
