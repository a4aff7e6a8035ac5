/*
 * Exercises the product page and the shopping cart up to an order, as a member and as a visitor
 * with a token. Cart totals are checked after each change: counts, the check-all box, edit-mode
 * removal, and steps down to zero. Checkout then goes on to the confirm screen with and without
 * points, and the backend's newest order is checked. Helpers open products by list position, tap
 * controls inside cart rows, set the product page's quantity dialog, and wait for a row count in
 * the cart list.
 */
package com.welrarix.heartfeel.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.*;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The product page (add to cart, buy now) and the cart through to the order. */
public class ProductCartTest extends AppTest {

    /**
     * Product 0 costs 198.0 and product 1 costs 168.0, so 2 × 198 = 396, 3 × 198 = 594, and with
     * all checked 594 + 168 = 762.
     */
    @Test
    public void cartChecksCountsDeletesAndChecksOut() throws Exception {
        login("13900000001", false);
        MainActivity main = open(MainActivity.class);
        CommodityDetaileActivity page = product(main, 0, "心感酵素饮");
        tap(page, R.id.tv_addToShoppingcar);
        // Two adds of the same product make one row with a count of 2, not two rows.
        tap(page, R.id.tv_addToShoppingcar);
        tap(page, R.id.iv_nav_scan); // to the cart tab
        waitUntil(rows(main, 1));
        View cart = main.getWindow().getDecorView();
        assertEquals("2", label(row(cart, R.id.recyclerView, 0), R.id.tv_userCount));

        tap(main, R.id.rb_main);
        page = product(main, 1, "心感益生菌");
        tap(page, R.id.tv_addToShoppingcar);
        page.onBackPressed();
        tap(main, R.id.rb_shop);
        // The second product makes a second row, and the wait covers the cart tab's reload.
        waitUntil(rows(main, 2));

        rowTap(cart, 0, R.id.cb_check);
        assertEquals("¥396.0", label(cart, R.id.tv_total));
        rowTap(cart, 0, R.id.iv_add);
        assertEquals("¥594.0", label(cart, R.id.tv_total));
        tap(main, R.id.checkbox_all);
        assertEquals("¥762.0", label(cart, R.id.tv_total));

        // edit mode (the cart's own title action): deleting a checked row takes it off the total
        View edit = ((ViewGroup) main.findViewById(R.id.frameLayout_root)).getChildAt(1).findViewById(R.id.tv_nav_action);
        press(edit);
        // Removing the checked second row takes its 168.0 off, leaving 594.0; the second press on
        // the same action leaves edit mode.
        rowTap(cart, 1, R.id.iv_remove);
        confirm();
        waitUntil(rows(main, 1));
        assertEquals("¥594.0", label(cart, R.id.tv_total));
        press(edit);

        // Each tap lowers the row's count by one, from 3 to 0, while the row stays listed.
        for (int i = 0; i < 3; i++) {
            rowTap(cart, 0, R.id.iv_delete);
        }
        assertEquals("¥0.0", label(cart, R.id.tv_total));
        tap(main, R.id.tv_goSettle);
        // A total of zero blocks checkout with a toast.
        assertEquals("结算商品不能为零！", shownToast());
        rowTap(cart, 0, R.id.iv_add);
        rowTap(cart, 0, R.id.iv_add);

        // 2 × 198 less 20 points (10 a piece; 120 held)
        tap(main, R.id.tv_goSettle);
        MemberConfirmOrderActivity confirm = follow(main, MemberConfirmOrderActivity.class);
        waitUntil(shows(confirm, R.id.tv_payTotal, "¥376.00"));
        tap(confirm, R.id.cb_checkPoint);
        // Points are applied at first; unchecking them shows the full ¥396.00, and checking again
        // puts the deduction back before the order is made.
        assertEquals("¥396.00", label(confirm.getWindow().getDecorView(), R.id.tv_payTotal));
        tap(confirm, R.id.cb_checkPoint);
        tap(confirm, R.id.tv_ok);
        Order order = (Order) follow(confirm, PaySettleActivity.class).getIntent().getSerializableExtra("order");
        JsonArray orders = server.state().getAsJsonArray("orders");
        JsonObject made = orders.get(orders.size() - 1).getAsJsonObject();
        // The backend stores the total before points (396.00) and the points used (20) on the
        // newest order, whose sn matches the pay page's order.
        assertEquals(order.getSn() + " 396.00 20", made.get("sn").getAsString() + " "
                + made.get("total").getAsString() + " " + made.get("integral").getAsString());
        // Making the order empties the cart, so the cart list drops to no rows and a total of
        // ¥0.0.
        waitUntil(rows(main, 0));
        assertEquals("¥0.0", label(cart, R.id.tv_total));
    }

    /**
     * A quantity of 0 is refused both by add-to-cart and by buy-now; a valid quantity without a
     * login opens the login screen.
     */
    @Test
    public void buyNowChecksQuantityLoginAndAddress() throws Exception {
        token();
        CommodityDetaileActivity page = product(open(MainActivity.class), 2, "心感胶原蛋白");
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
        // Two pieces of the third product come to ¥596.00, 298.00 each.
        waitUntil(shows(confirm, R.id.tv_amount, "¥596.00"));
        tap(confirm, R.id.tv_ok);
        // This member has no address, so confirming is refused, and the location row leads to the
        // add-address screen.
        assertEquals(confirm.getString(R.string.pleaseChooseAddress), shownToast());
        tap(confirm, R.id.layout_chooseLoaction);
        follow(confirm, AddOrUpdataAddressActivity.class);
    }

    /**
     * An unknown product id shows a toast, and adding it then must leave the "shoppingcar"
     * preferences empty.
     */
    @Test
    public void unknownProductAddsNothing() throws Exception {
        token();
        CommodityDetaileActivity page = open(CommodityDetaileActivity.class, new Intent().putExtra("productId", "99"));
        waitUntil(() -> "商品不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        tap(page, R.id.tv_addToShoppingcar);
        tap(page, R.id.iv_nav_back);
        assertTrue(PrefsUtils.getAll(page, "shoppingcar").isEmpty());
    }

    /**
     * Opens the product at the given list position and waits until its page shows the expected
     * name.
     */
    private CommodityDetaileActivity product(MainActivity main, int position, String name) throws Exception {
        press(row(main.getWindow().getDecorView(), R.id.rv_commodity, position));
        CommodityDetaileActivity page = follow(main, CommodityDetaileActivity.class);
        waitUntil(shows(page, R.id.tv_name, name));
        return page;
    }

    private void rowTap(View cart, int position, int id) throws Exception {
        press(row(cart, R.id.recyclerView, position).findViewById(id));
    }

    /**
     * The count is set straight on the dialog's field and then confirmed with its ok button.
     */
    private void quantity(CommodityDetaileActivity page, String count) {
        tap(page, R.id.layout_commodityNum);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.TextView) dialog.findViewById(R.id.et_userCount)).setText(count);
        press(dialog.findViewById(R.id.ok));
    }

    private static Callable<Boolean> rows(final MainActivity main, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // The list may not exist until the cart tab is shown, so a missing list counts as
                // not yet matching.
                RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
                return list != null && list.getAdapter().getItemCount() == count;
            }
        };
    }
}
