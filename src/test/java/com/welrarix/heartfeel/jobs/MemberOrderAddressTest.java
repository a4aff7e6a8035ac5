/*
 * Drives a member's and an agent's order and address screens end to end against the test backend,
 * then checks the backend records and local stores instead of the callbacks. The order test first
 * ships a seed order as the agent and then switches to the member to create an unpaid one, so both
 * the unpaid and the to-receive tabs have a row. It then walks the member's pay, cancel, receipt,
 * express and detail actions in that order. The address tests add, default, edit and delete
 * addresses for a member, and delete an agent's only address.
 */
package com.welrarix.heartfeel.jobs;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AddOrUpdataAddressActivity;
import com.welrarix.heartfeel.activity.AgentsMainActivity;
import com.welrarix.heartfeel.activity.ExpressDetaileActivity;
import com.welrarix.heartfeel.activity.MyOrderDetaile_MemberActivity;
import com.welrarix.heartfeel.activity.MyOrder_MemberActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A member's orders (pay, cancel, receipt, shipment, detail) and delivery addresses of a member and of an agent. */
public class MemberOrderAddressTest extends AppTest {

    /**
     * Each status assertion reads the backend record by sn: "3" after the agent ships, "5" after
     * the member cancels, "4" after the member confirms receipt.
     */
    @Test
    public void memberPaysCancelsReceivesAndReadsHisOrders() throws Exception {
        login("13800000002", true); // the agent ships the seed order M202612010001 (id 51)
        new AgentOrderDeliverApi(open(AgentsMainActivity.class), new Answer<Nullable>()).deliverOrder("51", "SF", "SF1001");
        // Delivery goes through the API, not the screen, so the test waits for the backend's
        // status before logging in as the member.
        waitUntil(() -> "3".equals(stored("orders", "sn", "M202612010001").get("status").getAsString()));
        login("13900000001", false);
        MainActivity main = open(MainActivity.class); // and the member orders 2 of product 1, unpaid
        Product two = new Gson().fromJson("{id:'1',num:2}", Product.class);
        new CreateOrderTask(main, new Answer<Order>()).createOrder("31", false, Collections.singletonList(two));
        // The count of three is what the backend holds once the new unpaid order is stored, so the
        // order list opened next can include it.
        waitUntil(() -> server.state().getAsJsonArray("orders").size() == 3);
        tap(main, R.id.rb_center);
        // The member's name appearing is the sign that the centre tab has loaded the profile
        // before its order entry is tapped.
        waitUntil(shows(main, R.id.tv_memberName, "陈会员"));
        tap(main, R.id.layout_myOrder);
        MyOrder_MemberActivity orders = follow(main, MyOrder_MemberActivity.class);
        View root = orders.getWindow().getDecorView();
        // Row 0 of the default tab is expected to be the new unpaid order, and its sn is kept to
        // follow it through the cancel.
        View unpaid = row(root, R.id.refresh_view, 0);
        String sn = label(unpaid, R.id.tv_id);
        assertEquals("待支付", label(unpaid, R.id.tv_status));
        press(unpaid.findViewById(R.id.tv_toPay));
        // The pay button must hand the row's own order, passed as the serializable extra "order",
        // to the screen it starts.
        assertEquals(sn, ((Order) started(orders).getSerializableExtra("order")).getSn());
        press(unpaid.findViewById(R.id.tv_cancleOrder));
        // Cancelling asks first, so nothing reaches the backend until the dialog is confirmed.
        confirm();
        assertEquals("订单已取消", toast());
        assertEquals("5", stored("orders", "sn", sn).get("status").getAsString());
        waitUntil(shows(orders, R.id.tv_status, "已取消"));

        // The to-receive tab should list only the shipped seed order, which is why its row 0 is
        // checked by the fixed sn.
        tap(orders, R.id.rbtn_waitReceive);
        View shipped = row(root, R.id.refresh_view, 0);
        assertEquals("M202612010001", label(shipped, R.id.tv_id));
        press(shipped.findViewById(R.id.tv_lookExpress));
        assertEquals(ExpressDetaileActivity.class.getName(), started(orders).getComponent().getClassName());
        press(shipped.findViewById(R.id.tv_confirmReceive));
        confirm();
        assertEquals("已确认收货", toast());
        assertEquals("4", stored("orders", "sn", "M202612010001").get("status").getAsString());
        waitUntil(() -> orders.findViewById(R.id.tv_id) == null); // the tab reloaded: nothing left to receive

        // On the all tab the cancelled order shows first, and row 1 is opened for its detail
        // screen.
        tap(orders, R.id.rbtn_all);
        waitUntil(shows(orders, R.id.tv_status, "已取消"));
        press(row(root, R.id.refresh_view, 1).findViewById(R.id.tv_desc));
        View detail = follow(orders, MyOrderDetaile_MemberActivity.class).getWindow().getDecorView();
        assertEquals("支付宝支付", label(detail, R.id.tv_bankName));
        assertEquals("¥396.00", label(detail, R.id.tv_payTotal));
    }

    /**
     * The save button checks the phone before the region: a 10-digit number fails the format
     * check, and an 11-digit one reaches the region check.
     */
    @Test
    public void memberAddsWithTheCityPickerSetsDefaultEditsAndDeletesAddresses() throws Exception {
        login("13900000001", false);
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_center);
        waitUntil(shows(main, R.id.tv_memberName, "陈会员"));
        tap(main, R.id.layout_receive);
        ReceiveAddressActivity list = follow(main, ReceiveAddressActivity.class);
        View root = list.getWindow().getDecorView();
        // The member starts with one address, so the new one lands in row 1 below it.
        assertEquals("广东省深圳市南山区科技园南区8栋101", label(row(root, R.id.refreshView, 0), R.id.tv_recevieAddress));

        tap(list, R.id.addAddress);
        AddOrUpdataAddressActivity add = follow(list, AddOrUpdataAddressActivity.class);
        type(add, R.id.et_agentName, "陈小妹");
        type(add, R.id.et_phone, "1391234567");
        tap(add, R.id.btn_save);
        assertEquals("手机号格式不正确", shownToast());
        type(add, R.id.et_phone, "13912345678");
        tap(add, R.id.btn_save);
        assertEquals("请选择所在地区", shownToast());
        date(add.findViewById(R.id.chooseAddress), 18, 2, 3); // not a date: the province / city / area wheels
        assertEquals("广东省/深圳市/宝安区", label(add.getWindow().getDecorView(), R.id.tv_chooseAddress));
        type(add, R.id.et_address, "江南大道1号");
        tap(add, R.id.btn_save);
        // The wait on isFinishing makes sure the save reached the backend before the list is
        // resumed.
        waitUntil(add::isFinishing);
        // Going back resumes the list, which reloads it and shows the new address.
        back(list, add);
        View added = row(root, R.id.refreshView, 1);
        // The list shows the picked region string and the street joined with nothing between them.
        assertEquals("广东省/深圳市/宝安区江南大道1号", label(added, R.id.tv_recevieAddress));

        press(added.findViewById(R.id.tv_setToNormal));
        String id = stored("addresses", "name", "陈小妹").get("id").getAsString();
        // Setting a default must update both the locally stored member, whose address id becomes
        // the backend id, and the backend's isdefault flag.
        waitUntil(() -> id.equals(MemberStore.loadMember(list).getAddressid()));
        assertEquals("1", stored("addresses", "name", "陈小妹").get("isdefault").getAsString());

        // The edit screen is the same activity as the add screen, filled from the row, as the name
        // field shows.
        press(added.findViewById(R.id.tv_editAddress));
        AddOrUpdataAddressActivity edit = follow(list, AddOrUpdataAddressActivity.class);
        assertEquals("陈小妹", label(edit.getWindow().getDecorView(), R.id.et_agentName));
        type(edit, R.id.et_address, "江南大道2号");
        tap(edit, R.id.btn_save);
        waitUntil(edit::isFinishing);
        // Looking the record up by its id shows that the edit changed the existing address and did
        // not add another.
        assertEquals("江南大道2号", stored("addresses", "id", id).get("address").getAsString());

        // Row 0 is the member's original address; once the delete is confirmed, its backend record
        // must be gone.
        press(row(root, R.id.refreshView, 0).findViewById(R.id.tv_delAddress));
        confirm();
        waitUntil(() -> stored("addresses", "name", "陈会员") == null);
    }

    /**
     * The agent has a single address, which is also his default, so deleting it must clear the
     * agent's stored address id too.
     */
    @Test
    public void agentDeletesHisDefaultAddress() throws Exception {
        login("13800000003", true);
        AgentsMainActivity home = open(AgentsMainActivity.class);
        tap(home, R.id.layout_goodsAddress);
        View only = row(follow(home, ReceiveAddressActivity.class).getWindow().getDecorView(), R.id.refreshView, 0);
        assertEquals("王小店", label(only, R.id.tv_recevieName));
        press(only.findViewById(R.id.tv_delAddress));
        confirm();
        // The local agent store is read again, so the wait ends only once the screen has written
        // the cleared id.
        waitUntil(() -> "".equals(AgenStore.loadAgen(home).getAddressid()));
        assertNull(stored("addresses", "name", "王小店"));
    }

    /** An answer the test does not read: it checks the backend's state instead. */
    private static class Answer<T> implements ResultCallback<T> {
        public void onSuccess(T result) {
        }

        /**
         * Any error reported by the API fails the test with the server's message, on whichever
         * thread runs the callback.
         */
        public void onError(int code, String msg) {
            throw new AssertionError(msg);
        }
    }
}
