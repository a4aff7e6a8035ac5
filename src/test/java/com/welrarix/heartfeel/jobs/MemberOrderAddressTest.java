package com.welrarix.heartfeel.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AddOrUpdataAddressActivity;
import com.welrarix.heartfeel.activity.AgentsMainActivity;
import com.welrarix.heartfeel.activity.ExpressDetaileActivity;
import com.welrarix.heartfeel.activity.MyOrderDetaile_MemberActivity;
import com.welrarix.heartfeel.activity.MyOrder_MemberActivity;
import com.welrarix.heartfeel.activity.PaySettleActivity;
import com.welrarix.heartfeel.activity.ReceiveAddressActivity;
import com.welrarix.heartfeel.api.AgentOrderDeliverApi;
import com.welrarix.heartfeel.api.CreateOrderTask;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.data.AgenStore;
import com.welrarix.heartfeel.data.MemberStore;

import org.junit.Test;

import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 7 (orders and addresses): my orders with pay, cancel, receipt, shipment, detail; delivery addresses. */
public class MemberOrderAddressTest extends AppTest {

    @Test
    public void memberPaysCancelsReceivesAndReadsHisOrders() throws Exception {
        login("13800000002", true); // the agent ships the seed order M202612010001 (id 51)
        AgentsMainActivity agentHome = open(AgentsMainActivity.class);
        final boolean[] done = new boolean[2];
        new AgentOrderDeliverApi(agentHome, answer(done, 0)).deliverOrder("51", "SF", "SF1001");
        waitUntil(flag(done, 0));

        login("13900000001", false);
        MainActivity main = open(MainActivity.class);
        final Order[] made = new Order[1];
        new CreateOrderTask(main, new ResultCallback<Order>() {
            public void onSuccess(Order order) {
                made[0] = order;
            }

            public void onError(int code, String msg) {
            }
        }).createOrder("31", false, Collections.singletonList(new Gson().fromJson("{id:'1',num:2}", Product.class)));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return made[0] != null;
            }
        });
        tap(main, R.id.rb_center);
        waitUntil(shows(main, R.id.tv_memberName, "陈会员"));
        tap(main, R.id.layout_myOrder);
        MyOrder_MemberActivity orders = follow(main, MyOrder_MemberActivity.class);
        View root = orders.getWindow().getDecorView();
        View unpaid = row(root, R.id.refresh_view, 0);
        assertEquals("待支付", label(unpaid, R.id.tv_status));
        assertEquals("待收货", label(row(root, R.id.refresh_view, 1), R.id.tv_status));
        press(unpaid.findViewById(R.id.tv_toPay));
        assertEquals(made[0].getSn(), ((Order) started(orders).getSerializableExtra("order")).getSn());
        press(unpaid.findViewById(R.id.tv_cancleOrder));
        confirm();
        assertEquals("订单已取消", toast());
        assertEquals("5", order(made[0].getSn()).get("status").getAsString());
        waitUntil(shows(orders, R.id.tv_status, "已取消"));

        tap(orders, R.id.rbtn_waitReceive);
        View shipped = row(root, R.id.refresh_view, 0);
        assertEquals("M202612010001", label(shipped, R.id.tv_id));
        press(shipped.findViewById(R.id.tv_lookExpress));
        assertEquals(ExpressDetaileActivity.class.getName(), started(orders).getComponent().getClassName());
        press(shipped.findViewById(R.id.tv_confirmReceive));
        confirm();
        assertEquals("已确认收货", toast());
        assertEquals("4", order("M202612010001").get("status").getAsString());
        final Activity screen = orders;
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.findViewById(R.id.tv_id) == null; // the tab reloaded: nothing more to receive
            }
        });

        tap(orders, R.id.rbtn_all);
        waitUntil(shows(orders, R.id.tv_status, "已取消"));
        press(row(root, R.id.refresh_view, 1).findViewById(R.id.tv_desc));
        MyOrderDetaile_MemberActivity detail = follow(orders, MyOrderDetaile_MemberActivity.class);
        assertEquals("微信支付", label(detail.getWindow().getDecorView(), R.id.tv_bankName));
        assertEquals("¥396.00", label(detail.getWindow().getDecorView(), R.id.tv_payTotal));
    }

    @Test
    public void memberAddsWithTheCityPickerSetsDefaultEditsAndDeletesAddresses() throws Exception {
        login("13900000001", false);
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_center);
        waitUntil(shows(main, R.id.tv_memberName, "陈会员"));
        tap(main, R.id.layout_receive);
        Intent toList = started(main);
        final ReceiveAddressActivity list = open(ReceiveAddressActivity.class, toList);
        View root = list.getWindow().getDecorView();
        assertEquals("广东省深圳市南山区科技园南区8栋101", label(row(root, R.id.refreshView, 0), R.id.tv_recevieAddress));

        tap(list, R.id.addAddress);
        Intent toAdd = started(list);
        AddOrUpdataAddressActivity add = open(AddOrUpdataAddressActivity.class, toAdd);
        type(add, R.id.et_agentName, "陈小妹");
        type(add, R.id.et_phone, "1391234567");
        tap(add, R.id.btn_save);
        assertEquals("手机号格式不正确", shownToast());
        type(add, R.id.et_phone, "13912345678");
        tap(add, R.id.btn_save);
        assertEquals("请选择所在地区", shownToast());
        date(add.findViewById(R.id.chooseAddress), 2, 0, 1); // the province / city / area wheels
        assertEquals("浙江省/杭州市/上城区", label(add.getWindow().getDecorView(), R.id.tv_chooseAddress));
        type(add, R.id.et_address, "江南大道1号");
        tap(add, R.id.btn_save);
        waitUntil(finishedWith(add));
        org.robolectric.Shadows.shadowOf(list).receiveResult(toAdd, Activity.RESULT_OK, null);
        View added = row(root, R.id.refreshView, 1);
        assertEquals("浙江省/杭州市/上城区江南大道1号", label(added, R.id.tv_recevieAddress));

        press(added.findViewById(R.id.tv_setToNormal));
        final String newId = address("陈小妹").get("id").getAsString();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return newId.equals(MemberStore.loadMember(list).getAddressid());
            }
        });
        assertEquals("1", address("陈小妹").get("isdefault").getAsString());

        press(added.findViewById(R.id.tv_editAddress));
        AddOrUpdataAddressActivity edit = follow(list, AddOrUpdataAddressActivity.class);
        assertEquals("陈小妹", label(edit.getWindow().getDecorView(), R.id.et_agentName));
        type(edit, R.id.et_address, "江南大道2号");
        tap(edit, R.id.btn_save);
        waitUntil(finishedWith(edit));
        assertEquals("江南大道2号", address("陈小妹").get("address").getAsString());

        press(row(root, R.id.refreshView, 0).findViewById(R.id.tv_delAddress));
        confirm();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return address("陈会员") == null;
            }
        });
    }

    @Test
    public void agentDeletesHisDefaultAddress() throws Exception {
        login("13800000003", true);
        final AgentsMainActivity home = open(AgentsMainActivity.class);
        tap(home, R.id.layout_goodsAddress);
        ReceiveAddressActivity list = follow(home, ReceiveAddressActivity.class);
        View only = row(list.getWindow().getDecorView(), R.id.refreshView, 0);
        assertEquals("王小店", label(only, R.id.tv_recevieName));
        press(only.findViewById(R.id.tv_delAddress));
        confirm();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "".equals(AgenStore.loadAgen(home).getAddressid());
            }
        });
        assertNull(address("王小店"));
    }

    private ResultCallback<Nullable> answer(final boolean[] done, final int i) {
        return new ResultCallback<Nullable>() {
            public void onSuccess(Nullable result) {
                done[i] = true;
            }

            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }
        };
    }

    private Callable<Boolean> flag(final boolean[] done, final int i) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return done[i];
            }
        };
    }

    private Callable<Boolean> finishedWith(final Activity screen) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        };
    }

    private JsonObject order(String sn) {
        return find("orders", "sn", sn);
    }

    private JsonObject address(String name) {
        return find("addresses", "name", name);
    }

    private JsonObject find(String kind, String key, String value) {
        for (JsonElement e : server.state().getAsJsonArray(kind)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
