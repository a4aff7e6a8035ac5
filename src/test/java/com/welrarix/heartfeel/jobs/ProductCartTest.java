package com.welrarix.heartfeel.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AddOrUpdataAddressActivity;
import com.welrarix.heartfeel.activity.CommodityDetaileActivity;
import com.welrarix.heartfeel.activity.LoginActivity;
import com.welrarix.heartfeel.activity.MemberConfirmOrderActivity;
import com.welrarix.heartfeel.activity.PaySettleActivity;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 3 and 4: the product page (add to cart, buy now) and the cart through to the order. */
public class ProductCartTest extends AppTest {

    @Test
    public void cartChecksCountsDeletesAndChecksOut() throws Exception {
        login("13900000001", false);
        MainActivity main = open(MainActivity.class);
        CommodityDetaileActivity page = product(main, 0, "心感酵素饮");
        tap(page, R.id.tv_addToShoppingcar);
        assertEquals("此商品在购物车中+1", shownToast());
        tap(page, R.id.tv_addToShoppingcar);
        assertEquals("此商品在购物车中+2", shownToast());
        tap(page, R.id.iv_nav_scan); // to the cart tab
        waitUntil(rows(main, 1));
        View cart = main.getWindow().getDecorView();
        // the cart tab's own title action (the home tab, first in the frame, has one too)
        View edit = ((android.view.ViewGroup) main.findViewById(R.id.frameLayout_root)).getChildAt(1)
                .findViewById(R.id.tv_nav_action);
        assertEquals("2", label(row(cart, R.id.recyclerView, 0), R.id.tv_userCount));

        tap(main, R.id.rb_main);
        page = product(main, 1, "心感益生菌");
        tap(page, R.id.tv_addToShoppingcar);
        page.onBackPressed();
        tap(main, R.id.rb_shop);
        waitUntil(rows(main, 2));

        press(row(cart, R.id.recyclerView, 0).findViewById(R.id.cb_check));
        assertEquals("¥396.0", label(cart, R.id.tv_total));
        press(row(cart, R.id.recyclerView, 0).findViewById(R.id.iv_add));
        assertEquals("¥594.0", label(cart, R.id.tv_total));
        tap(main, R.id.checkbox_all);
        assertEquals("¥762.0", label(cart, R.id.tv_total));

        // edit mode: deleting a checked row takes it off the total
        press(edit);
        assertEquals(main.getString(R.string.cancleEdit), ((android.widget.TextView) edit).getText().toString());
        press(row(cart, R.id.recyclerView, 1).findViewById(R.id.iv_remove));
        confirm();
        waitUntil(rows(main, 1));
        assertEquals("¥594.0", label(cart, R.id.tv_total));
        press(edit);

        // down to nothing: checking out is refused
        for (int i = 0; i < 3; i++) {
            press(row(cart, R.id.recyclerView, 0).findViewById(R.id.iv_delete));
        }
        assertEquals("¥0.0", label(cart, R.id.tv_total));
        tap(main, R.id.tv_goSettle);
        assertEquals("结算商品不能为零！", shownToast());
        press(row(cart, R.id.recyclerView, 0).findViewById(R.id.iv_add));
        press(row(cart, R.id.recyclerView, 0).findViewById(R.id.iv_add));
        assertEquals("¥396.0", label(cart, R.id.tv_total));

        // check out: 2 × 198 less 20 points (10 a piece, 120 held)
        tap(main, R.id.tv_goSettle);
        MemberConfirmOrderActivity confirm = follow(main, MemberConfirmOrderActivity.class);
        waitUntil(shows(confirm, R.id.tv_payTotal, "¥376.00"));
        tap(confirm, R.id.cb_checkPoint);
        assertEquals("¥396.00", label(confirm.getWindow().getDecorView(), R.id.tv_payTotal));
        tap(confirm, R.id.cb_checkPoint);
        assertEquals("科技园南区8栋101", label(confirm.getWindow().getDecorView(), R.id.tv_address).split("/")[1]);
        tap(confirm, R.id.tv_ok);
        Order order = (Order) follow(confirm, PaySettleActivity.class).getIntent().getSerializableExtra("order");
        JsonObject made = newest(server.state().getAsJsonArray("orders"));
        assertEquals(order.getSn(), made.get("sn").getAsString());
        assertEquals("396.00", made.get("total").getAsString());
        assertEquals("20", made.get("integral").getAsString());
        assertEquals("100", server.state().getAsJsonArray("members").get(0).getAsJsonObject().get("integral").getAsString());
        waitUntil(rows(main, 0));
        assertEquals("¥0.0", label(cart, R.id.tv_total));
    }

    @Test
    public void buyNowChecksQuantityAndLogin() throws Exception {
        token();
        MainActivity main = open(MainActivity.class);
        CommodityDetaileActivity page = product(main, 2, "心感胶原蛋白");

        quantity(page, "0");
        tap(page, R.id.tv_addToShoppingcar);
        assertEquals(page.getString(R.string.productNumError), shownToast());
        tap(page, R.id.tv_buyNow);
        assertEquals(page.getString(R.string.productNumError), shownToast());

        quantity(page, "2");
        tap(page, R.id.tv_buyNow);
        assertEquals(LoginActivity.class.getName(), started(page).getComponent().getClassName());

        login("13900000002", false); // has no address yet
        tap(page, R.id.tv_buyNow);
        MemberConfirmOrderActivity confirm = follow(page, MemberConfirmOrderActivity.class);
        waitUntil(shows(confirm, R.id.tv_amount, "¥596.00"));
        tap(confirm, R.id.tv_ok);
        assertEquals(confirm.getString(R.string.pleaseChooseAddress), shownToast());
        tap(confirm, R.id.layout_chooseLoaction);
        follow(confirm, AddOrUpdataAddressActivity.class);
    }

    @Test
    public void unknownProductLeavesThePageEmpty() throws Exception {
        token();
        CommodityDetaileActivity page = open(CommodityDetaileActivity.class,
                new Intent().putExtra("productId", "99"));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "商品不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        tap(page, R.id.tv_addToShoppingcar);
        tap(page, R.id.iv_nav_back);
        assertTrue(PrefsUtils.getAll(page, "shoppingcar").isEmpty());
    }

    private CommodityDetaileActivity product(MainActivity main, int position, String name) throws Exception {
        press(row(main.getWindow().getDecorView(), R.id.rv_commodity, position));
        CommodityDetaileActivity page = follow(main, CommodityDetaileActivity.class);
        waitUntil(shows(page, R.id.tv_name, name));
        return page;
    }

    /** Sets the quantity through the page's quantity dialog. */
    private void quantity(CommodityDetaileActivity page, String count) {
        tap(page, R.id.layout_commodityNum);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.TextView) dialog.findViewById(R.id.et_userCount)).setText(count);
        press(dialog.findViewById(R.id.ok));
        assertEquals(count, label(page.getWindow().getDecorView(), R.id.tv_commodityNum));
    }

    private static Callable<Boolean> rows(final MainActivity main, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
                return list != null && list.getAdapter().getItemCount() == count;
            }
        };
    }

    private static JsonObject newest(JsonArray orders) {
        return orders.get(orders.size() - 1).getAsJsonObject();
    }
}
