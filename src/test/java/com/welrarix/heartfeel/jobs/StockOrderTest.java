/*
 * Drives agent order flows against the seeded server. orderTab logs in and waits for the agent
 * home's order tab. has is the visibility check that waitUntil polls. scan types a code into
 * CaptureActivity and hands its result intent back as the camera would. order finds an order in
 * the server state by number. The tests order stock and ship a lower agent's order box by box,
 * then confirm its receipt. They also pass an order up and find it in the flow record, checking
 * both the screens and the stored order fields.
 */
package com.welrarix.heartfeel.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentsMainActivity;
import com.welrarix.heartfeel.activity.ConfirmOrderActivity;
import com.welrarix.heartfeel.activity.ConfirmSendActivity;
import com.welrarix.heartfeel.activity.CreateOrderActivity;
import com.welrarix.heartfeel.activity.ExpressDetaileActivity;
import com.welrarix.heartfeel.activity.MyOrderActiivty;
import com.welrarix.heartfeel.activity.OrderFlowRecordActivity;
import com.welrarix.heartfeel.activity.OrderManagerActivity;
import com.welrarix.heartfeel.activity.RepertoryActivity;
import com.welrarix.heartfeel.activity.ScanTraceActivity;
import com.welrarix.heartfeel.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stock orders — order stock, ship a lower agent's order box by box, confirm receipt, records and stock. */
public class StockOrderTest extends AppTest {

    /** The agent home's order tab, as an agent reaches it after login. */
    private Activity orderTab(String account) throws Exception {
        login(account, true);
        AgentsMainActivity main = open(AgentsMainActivity.class);
        tap(main, R.id.rb_order);
        // The order tab's content loads after the tap, so the test waits until its entry is
        // visible.
        waitUntil(has(main, R.id.layout_toOrder));
        return main;
    }

    private Callable<Boolean> has(final Activity screen, final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                View v = screen.findViewById(id);
                // findViewById gives null until the view is in the hierarchy, which counts as not
                // shown.
                return v != null && v.getVisibility() == View.VISIBLE;
            }
        };
    }

    /** Scans a code through the capture screen and hands its answer back as the camera would. */
    private void scan(Activity screen, String code) throws Exception {
        tap(screen, R.id.iv_nav_scan);
        Intent asked = started(screen);
        CaptureActivity capture = open(CaptureActivity.class, asked);
        type(capture, R.id.et_code, code);
        tap(capture, R.id.btn_confirm);
        // The same intent the screen started is passed back, so Robolectric routes the result to
        // the request code the screen used.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
    }

    private JsonObject order(String sn) {
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray("orders")) {
            if (sn.equals(e.getAsJsonObject().get("sn").getAsString())) return e.getAsJsonObject();
        }
        // No order with that number fails the test, naming the number.
        throw new AssertionError(sn);
    }

    @Test
    public void orderStockFromMyStockToTheAgentsAddress() throws Exception {
        login("13800000003", true);
        AgentsMainActivity main = open(AgentsMainActivity.class);
        tap(main, R.id.layout_repertory);
        RepertoryActivity stock = follow(main, RepertoryActivity.class);
        waitUntil(shows(stock, R.id.tv_commodityNum, "4箱"));
        tap(stock, R.id.btn_toOrder);
        CreateOrderActivity create = follow(stock, CreateOrderActivity.class);
        waitUntil(shows(create, R.id.tv_comodityCount, "库存40盒"));
        tap(create, R.id.tv_creatOrder);
        // Creating an order with a quantity of zero is refused with a toast.
        assertEquals(create.getString(R.string.creatOrderNoZreo), shownToast());
        tap(create, R.id.iv_add);
        waitUntil(shows(create, R.id.tv_buyCount, "1"));
        tap(create, R.id.iv_add);
        waitUntil(shows(create, R.id.tv_buyCount, "2"));
        tap(create, R.id.tv_creatOrder);
        Intent asked = started(create);
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, asked);
        waitUntil(shows(confirm, R.id.tv_address, "广东省广州市天河区/天河路200号"));
        assertTrue(shows(confirm, R.id.tv_comodityCount, "2").call());
        tap(confirm, R.id.btn_confirm);
        confirm();
        assertEquals(confirm.getString(R.string.createSuccess), toast());
        // Stock entry "13"/"1" on the server drops from 40 to 38 after ordering 2.
        assertEquals(38, server.state().getAsJsonObject("stock").getAsJsonObject("13").get("1").getAsInt());
        // Returning RESULT_OK to the create screen makes it reload; 40 showed as 4箱 and 38 as
        // 3箱8盒, so one 箱 is 10 盒.
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, null);
        waitUntil(shows(create, R.id.tv_comodityCount, "库存38盒"));
        waitUntil(shows(stock, R.id.tv_commodityNum, "3箱8盒"));
    }

    @Test
    public void shipALowerAgentsOrderBoxByBoxThenItIsReceived() throws Exception {
        // Camera permission is granted before any scan screen asks for it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity tab = orderTab("13800000002");
        tap(tab, R.id.layout_noSend);
        OrderManagerActivity manager = follow(tab, OrderManagerActivity.class);
        waitUntil(has(manager, R.id.tv_send));
        assertTrue(has(manager, R.id.tv_flow).call());
        tap(manager, R.id.tv_send);
        ScanTraceActivity trace = follow(manager, ScanTraceActivity.class);
        scan(trace, "HF2017000001");
        waitUntil(shows(trace, R.id.tv_count, "1箱"));
        tap(trace, R.id.tv_next);
        // With one box scanned, going on is refused with the scan-error toast.
        assertEquals(trace.getString(R.string.scanError), shownToast());
        scan(trace, "HF2017009999");
        // An unknown box code is rejected with a toast and the count stays at 1箱.
        assertEquals("箱码不存在", toast());
        scan(trace, "HF2017000002");
        waitUntil(shows(trace, R.id.tv_count, "2箱"));
        // Once the second box is scanned the scan icon is hidden, so no more boxes can be added.
        assertEquals(View.GONE, trace.findViewById(R.id.iv_nav_scan).getVisibility());
        tap(trace, R.id.tv_next);
        ConfirmSendActivity send = follow(trace, ConfirmSendActivity.class);
        tap(send, R.id.btn_confirm);
        // Confirming checks the express company first and the scanned waybill second, each with
        // its own toast.
        assertEquals(send.getString(R.string.chooseExpress), shownToast());
        pick(send, R.id.layout_chooseExpress, "顺丰速运");
        tap(send, R.id.btn_confirm);
        assertEquals(send.getString(R.string.plealesScan), shownToast());
        scan(send, "SF1234567890");
        tap(send, R.id.btn_confirm);
        assertEquals(send.getString(R.string.sendSuccess), toast());
        JsonObject shipped = order("T202612020001");
        assertEquals("3", shipped.get("status").getAsString());
        // Choosing 顺丰速运 stores the company code "shunfeng" with the scanned waybill number.
        assertEquals("shunfeng", shipped.get("logisticscom").getAsString());
        assertEquals("SF1234567890", shipped.get("logistics").getAsString());
        tap(manager, R.id.rbtn_sended);
        waitUntil(has(manager, R.id.tv_lookExpress));
        tap(manager, R.id.tv_lookExpress);
        ExpressDetaileActivity express = follow(manager, ExpressDetaileActivity.class);
        assertTrue(shows(express, R.id.tv_waybillId, "SF1234567890").call());

        // the lower agent confirms receipt in his purchase orders
        Activity lower = orderTab("13800000003");
        tap(lower, R.id.layout_myOrder);
        MyOrderActiivty mine = follow(lower, MyOrderActiivty.class);
        waitUntil(has(mine, R.id.tv_confirmReceive));
        tap(mine, R.id.tv_confirmReceive);
        confirm();
        assertEquals(mine.getString(R.string.confirmReceiveSuccess), toast());
        // Confirming receipt moves the order from status 3 to 4.
        assertEquals("4", order("T202612020001").get("status").getAsString());
    }

    @Test
    public void passAnOrderUpShowsInTheFlowRecord() throws Exception {
        Activity tab = orderTab("13800000002");
        tap(tab, R.id.layout_all);
        OrderManagerActivity manager = follow(tab, OrderManagerActivity.class);
        waitUntil(has(manager, R.id.tv_flow));
        tap(manager, R.id.tv_flow);
        confirm();
        assertEquals(manager.getString(R.string.flowSuccess), toast());
        // Passing the order up sets its stored toagenid to "11".
        assertEquals("11", order("T202612020001").get("toagenid").getAsString());
        tap(tab, R.id.layout_flowRecord);
        OrderFlowRecordActivity flows = follow(tab, OrderFlowRecordActivity.class);
        waitUntil(shows(flows, R.id.tv_orderId, "T202612020001"));
        assertTrue(shows(flows, R.id.tv_flowAgentName, "张总").call());
    }
}
