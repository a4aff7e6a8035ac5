/*
 * Drives the agent home and the stock-report screens with the shared AppTest moves, checking both
 * what the screens show and the backend's records. Each test logs in through home(), which also
 * switches to the report tab. Tests acting as two agents log in one after the other against the
 * same backend state. Report outcomes are read back as status strings from the server's "reports"
 * array, for example 3 after approval and 2 after rejection.
 */
package com.welrarix.heartfeel.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentsMainActivity;
import com.welrarix.heartfeel.activity.DoReportActivity;
import com.welrarix.heartfeel.activity.MyReportActivity;
import com.welrarix.heartfeel.activity.ReportDetaileActivity;
import com.welrarix.heartfeel.activity.ReportManagerActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The agent home tabs with their counts, and stock reports (make, mine, detail, lower agents'). */
public class AgentHomeReportTest extends AppTest {

    @Test
    public void homeTabsShowCountsAndTheStockRefreshReachesTheReportTab() throws Exception {
        final AgentsMainActivity home = home("13800000002");
        waitUntil(shows(home, R.id.tv_name, "李经理"));
        waitUntil(shows(home, R.id.tv_waitCount, "1"));
        final RecyclerView stock = (RecyclerView) home.findViewById(R.id.rv_product);
        // The test waits instead of reading the adapter at once, because the list is filled only
        // when the server's answer is run on the main looper.
        waitUntil(() -> stock.getAdapter() != null && stock.getAdapter().getItemCount() == 3);
        tap(home, R.id.rb_order);
        waitUntil(shows(home, R.id.tv_noSendCount, "1"));
        // With the seeded data, only the unsent count is shown and the sent count view is expected
        // to stay hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tv_sendedCount).getVisibility());

        // CreateOrderActivity's broadcast after an order: the home relays it and the stock list reloads.
        final RecyclerView.Adapter before = stock.getAdapter();
        home.sendBroadcast(new Intent("RECEIVER_REPERTORY_REFRESH"));
        // This is an identity comparison: the reload is detected by a new adapter object being
        // set, not by changed content. A reload that reuses the old adapter would make this wait
        // time out.
        waitUntil(() -> stock.getAdapter() != before);
    }

    @Test
    public void lowerAgentReportsAnAmountAndTheUpperApprovesAndRejectsFromTheList() throws Exception {
        AgentsMainActivity home = home("13800000003");
        tap(home, R.id.layout_toReport);
        DoReportActivity report = follow(home, DoReportActivity.class);
        final View bar = (View) report.findViewById(R.id.tv_ok).getParent();
        waitUntil(shows(report, R.id.tv_moneyTip, "最低进货金额10000元"));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return label(bar, R.id.tv_total).equals("￥10010.00"); // 91 boxes at the level-3 price 110
            }
        });
        // A blank amount followed by calc triggers the input check, which toasts at once, so
        // shownToast reads it without waiting.
        type(report, R.id.et_money, "");
        tap(report, R.id.tv_calc);
        assertEquals("请输入金额", shownToast());
        press(row(report.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.iv_add));
        // One more box at 110 per box: 10010 + 110 = 10120.00.
        assertEquals("￥10120.00", label(bar, R.id.tv_total));
        tap(report, R.id.tv_ok);
        assertEquals("报单成功", toast());
        JsonArray reports = server.state().getAsJsonArray("reports");
        // The new report is taken as the last entry of the server's reports array, so its number
        // can be matched in the upper agent's list.
        String sn = reports.get(reports.size() - 1).getAsJsonObject().get("sn").getAsString();

        home = home("13800000002");
        // The upper agent's pending count rises from the seeded 1 to 2 with the new report.
        waitUntil(shows(home, R.id.tv_waitCount, "2"));
        tap(home, R.id.layout_wait);
        ReportManagerActivity manager = follow(home, ReportManagerActivity.class);
        final View list = manager.getWindow().getDecorView();
        waitUntil(rowShows(list, R.id.rv_report, 1, sn)); // row 0 is the stock header
        press(row(list, R.id.rv_report, 1).findViewById(R.id.tv_checkPass));
        confirm();
        assertEquals("审核成功", toast());
        // After the approval the list reloads, and the seeded pending report moves up into row 1.
        waitUntil(rowShows(list, R.id.rv_report, 1, "B202612030001"));
        press(row(list, R.id.rv_report, 1).findViewById(R.id.tv_reject));
        confirm();
        assertEquals("已驳回", toast());
        // Both statuses go into one string, so a failure shows the new report's status and the
        // seeded one's together.
        assertEquals("3 2", status(sn) + " " + status("B202612030001"));
        // The first home instance, still alive, refreshes its pending count to 0 once both reports
        // are decided.
        waitUntil(shows(home, R.id.tv_waitCount, "0"));
    }

    @Test
    public void upperApprovesInTheDetailAndTheLowerConfirmsItDone() throws Exception {
        AgentsMainActivity home = home("13800000002");
        tap(home, R.id.layout_all);
        ReportManagerActivity manager = follow(home, ReportManagerActivity.class);
        // Row 1 is the first report below the stock header.
        press(row(manager.getWindow().getDecorView(), R.id.rv_report, 1).findViewById(R.id.tv_desc));
        ReportDetaileActivity detail = follow(manager, ReportDetaileActivity.class);
        waitUntil(shows(detail, R.id.tv_status, "待审核"));
        // The lower agent's confirm-done bar stays hidden while the report is pending and viewed
        // by the upper agent.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_okDone).getVisibility());
        tap(detail, R.id.tv_checkPass);
        confirm();
        // The check buttons are hidden once the approval is saved, and the detail sets RESULT_OK
        // for the list that started it.
        waitUntil(visible(detail, R.id.layout_statueCheck, View.GONE));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        home = home("13800000003");
        tap(home, R.id.layout_myReport);
        MyReportActivity mine = follow(home, MyReportActivity.class);
        // This list is a RefreshRecyclerView, which row() unwraps, and here row 0 is a report
        // because there is no header.
        press(row(mine.getWindow().getDecorView(), R.id.refresh_view, 0).findViewById(R.id.tv_desc));
        detail = follow(mine, ReportDetaileActivity.class);
        waitUntil(visible(detail, R.id.layout_okDone, View.VISIBLE));
        tap(detail, R.id.tv_okDone);
        confirm();
        assertEquals("确认成功", toast());
        assertEquals("4 50", status("B202612030001") + " "
                + server.state().getAsJsonObject("stock").getAsJsonObject("13").get("1").getAsString());
    }

    @Test
    public void myReportsFilterByTabAndCancelAPendingOne() throws Exception {
        AgentsMainActivity home = home("13800000003");
        tap(home, R.id.layout_myReport);
        final MyReportActivity mine = follow(home, MyReportActivity.class);
        final View list = mine.getWindow().getDecorView();
        waitUntil(rowShows(list, R.id.refresh_view, 0, "B202612030001"));
        tap(mine, R.id.rbtn_finished);
        // A null number means the finished tab's row 0 has no tv_id view, which rowShows counts as
        // a match.
        waitUntil(rowShows(list, R.id.refresh_view, 0, null));
        tap(mine, R.id.rbtn_waitCheck);
        waitUntil(rowShows(list, R.id.refresh_view, 0, "B202612030001"));
        press(row(list, R.id.refresh_view, 0).findViewById(R.id.tv_reject));
        confirm();
        assertEquals("报单已取消", toast());
        // status() returns null for a missing number, so "5" also shows the cancelled report is
        // kept rather than removed.
        assertEquals("5", status("B202612030001"));
    }

    /** Logs the agent in and opens the home it lands on, on the report tab. */
    private AgentsMainActivity home(String account) throws Exception {
        login(account, true);
        // login() only waits for the login screen to finish, so the home is built directly here
        // instead of being followed from it.
        final AgentsMainActivity home = open(AgentsMainActivity.class);
        tap(home, R.id.rb_report);
        // The report tab's views exist only after the tap is processed, so the method waits for
        // one of them before returning.
        waitUntil(() -> home.findViewById(R.id.layout_myReport) != null);
        return home;
    }

    /**
     * Does a linear scan of the backend's reports by number and returns null when none matches.
     */
    private String status(String sn) {
        for (JsonElement e : server.state().getAsJsonArray("reports")) {
            if (sn.equals(e.getAsJsonObject().get("sn").getAsString())) {
                return e.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }

    /** True once the list's row at the position shows the report number (null: no report there). */
    private Callable<Boolean> rowShows(final View list, final int listId, final int position, final String sn) {
        return new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // row() itself waits until the row exists, so a missing row times out rather than
                // returning false. A row without tv_id matches only when sn is null.
                View id = row(list, listId, position).findViewById(R.id.tv_id);
                return id == null ? sn == null : ((TextView) id).getText().toString().equals(sn);
            }
        };
    }

    private Callable<Boolean> visible(final Activity screen, final int id, final int visibility) {
        // Looks the view up on every call. The view must exist, or the check throws.
        return () -> screen.findViewById(id).getVisibility() == visibility;
    }
}
