/*
 * Checks two rules that other screens depend on. The first stores a member record while holding
 * only a token. It then waits for the app to clear that record after its first request, and checks
 * that with no active network, opening a screen shows the network-error toast. The second creates
 * 20 orders through CreateOrderTask and has the server mark them paid. It then checks that the
 * balance log shows exactly 20 rows first and more only after scrolling past the end.
 */
package com.welrarix.heartfeel.jobs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.MoneyRecordActivity;
import com.welrarix.heartfeel.api.CreateOrderTask;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Order;
import com.welrarix.heartfeel.bean.Product;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;
import com.welrarix.heartfeel.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules every job rests on: ApiClient's result codes and the lists' pages of 20. */
public class RulesTest extends AppTest {

    @Test
    public void aLoginTheTokenLacksIsDroppedLocallyAndNoNetworkIsSaid() throws Exception {
        token();
        final Context app = RuntimeEnvironment.getApplication();
        // A member record for an account this token has no login for; the wait below passes once
        // the app empties it after the screen's request.
        PrefsUtils.put(app, "appinfos", "appinfos_memberkey", "{\"account\":\"13900000001\"}");
        open(MoneyRecordActivity.class);
        waitUntil(() -> PrefsUtils.getString(app, "appinfos", "appinfos_memberkey", "").isEmpty());

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection; the toast is
        // read right after opening, with no wait.
        shadowOf(manager).setActiveNetworkInfo(null);
        open(MoneyRecordActivity.class);
        assertEquals(app.getString(R.string.netError), shownToast());
    }

    @Test
    public void theBalanceLogLoadsTwentyAPageThenTheRest() throws Exception {
        login("13900000001", false);
        Product product = new Gson().fromJson("{\"id\":\"1\",\"num\":1}", Product.class);
        // The capture screen only serves as the host activity the order tasks need.
        CaptureActivity host = open(CaptureActivity.class);
        final List<String> sns = new ArrayList<>();
        // Error messages are recorded too, so the wait for 20 entries ends even when a create
        // fails.
        ResultCallback<Order> created = new ResultCallback<Order>() {
            public void onSuccess(Order order) {
                sns.add(order.getSn());
            }

            public void onError(int code, String msg) {
                sns.add(msg);
            }
        };
        for (int i = 0; i < 20; i++) {
            new CreateOrderTask(host, created)
                    .createOrder("31", false, Collections.singletonList(product));
        }
        waitUntil(() -> sns.size() == 20);
        for (String sn : sns) {
            // Each order is marked paid so that it shows up as an entry in the balance log.
            server.markPaid(sn);
        }

        MoneyRecordActivity log = open(MoneyRecordActivity.class);
        final RecyclerView list = ((RefreshRecyclerView) log.findViewById(R.id.refreshView)).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() >= 20);
        // Waiting for at least 20 rows, then asserting exactly 20, shows the first page stops at
        // 20.
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        // Scrolling to the last row and then past it asks the list for its next page.
        list.scrollBy(0, 10000);
        waitUntil(() -> list.getAdapter().getItemCount() > 20);
        // More than 20 but at most 22 means the second page added one or two rows; reloading the
        // whole first page again would give 40 and fail.
        assertTrue(list.getAdapter().getItemCount() <= 22);
    }
}
