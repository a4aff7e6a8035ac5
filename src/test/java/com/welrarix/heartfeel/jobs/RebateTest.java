/*
 * Covers agent 2's rebate screen: fragment 0 lists rebates he pays out and fragment 1 those he
 * receives. Each test acts on one rebate through its row and on the other in bulk through the
 * bottom bar after a dated, agent-filtered query. Each test then checks the toast and the status
 * string the server stored. The bulk actions run after the agent field is changed to another
 * account. The asserted status changes therefore show that the action used the last query's
 * filter, not the field's current text.
 */
package com.welrarix.heartfeel.jobs;

import android.view.View;
import android.widget.TextView;

import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentsMainActivity;
import com.welrarix.heartfeel.activity.RebateActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Rebates: paid out (transfer one, or all filtered) and received (confirm one, or all filtered). */
public class RebateTest extends AppTest {

    /**
     * Set only by rebates(), which every test calls first; tab() and the query taps read it.
     */
    private RebateActivity rebate;

    /** Agent 2's rebate screen: seed rebate 71 (he owes agent 1 55.00) and 72 (agent 1 paid him 80.00). */
    private View rebates() throws Exception {
        login("13800000002", true);
        AgentsMainActivity main = open(AgentsMainActivity.class);
        tap(main, R.id.layout_backMoney);
        rebate = follow(main, RebateActivity.class);
        return tab(0);
    }

    private View tab(final int index) throws Exception {
        // Fragments attach asynchronously; waiting for more than index fragments keeps get(index)
        // in range, so tab(1) waits for two.
        waitUntil(() -> rebate.getFragmentManager().getFragments().size() > index);
        return rebate.getFragmentManager().getFragments().get(index).getView();
    }

    private String rebateStatus(int id) {
        // The seeded array holds rebate 71 at index 0 and 72 at index 1, so id minus 71 is the
        // position; status "2" follows a transfer and "3" a confirmation.
        return server.state().getAsJsonArray("rebates").get(id - 71).getAsJsonObject().get("status").getAsString();
    }

    /** Narrows the tab to November 2026 and the other agent (in its field, if given), and queries. */
    private void query(View tab, int agentField) throws Exception {
        date(tab.findViewById(R.id.tv_chooseStart), 2026, 11, 1);
        date(tab.findViewById(R.id.tv_chooseEnd), 2026, 11, 30);
        // Zero means no agent field; Android never gives a resource id of 0, so it cannot clash
        // with a real field.
        if (agentField != 0) {
            ((TextView) tab.findViewById(agentField)).setText("13800000001");
        }
        // The query button is looked up on the activity, not inside the tab view.
        tap(rebate, R.id.tv_query);
    }

    @Test
    public void transferOneThenConfirmAllReceivedFiltered() throws Exception {
        View out = rebates();
        assertEquals("13800000001", label(row(out, R.id.refreshView, 0), R.id.tv_inAgent));
        press(row(out, R.id.refreshView, 0).findViewById(R.id.tv_trans));
        confirm();
        assertEquals("转账成功", toast());
        waitUntil(() -> "已转账".equals(label(row(out, R.id.refreshView, 0), R.id.tv_status)));
        assertEquals("2", rebateStatus(71));

        tap(rebate, R.id.rbtn_myIn);
        final View in = tab(1);
        // Querying before any date is chosen is rejected with a toast before the filter is
        // applied.
        tap(rebate, R.id.tv_query);
        assertEquals("请选择开始日期", shownToast());
        query(in, R.id.et_outAmountAgent);
        // 80.00 is rebate 72 alone, so the query matched exactly that rebate.
        waitUntil(() -> "80.00".equals(label(in, R.id.tv_total)));
        ((TextView) in.findViewById(R.id.et_outAmountAgent)).setText("13800000003"); // edited after the query
        press(in.findViewById(R.id.layout_bottom).findViewById(R.id.tv_ok));
        confirm();
        assertEquals("确认成功", toast());
        assertEquals("3", rebateStatus(72));
        // The second seeded agent's balance must read 3580.00 once the 80.00 rebate is confirmed.
        assertEquals("3580.00", server.state().getAsJsonArray("agents").get(1).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void transferAllFilteredThenConfirmOneReceived() throws Exception {
        View out = rebates();
        // Dates are set but no agent is given, which the pay-out tab rejects; the retry below adds
        // agent 1.
        query(out, 0);
        assertEquals("请输入收款代理", shownToast());
        ((TextView) out.findViewById(R.id.et_inAgent)).setText("13800000001");
        tap(rebate, R.id.tv_query);
        // 55.00 is rebate 71 alone.
        waitUntil(() -> "55.00".equals(label(out, R.id.tv_total)));
        ((TextView) out.findViewById(R.id.et_inAgent)).setText("13800000003"); // edited after the query
        press(out.findViewById(R.id.layout_bottom).findViewById(R.id.tv_trans));
        confirm();
        assertEquals("转账成功", toast());
        assertEquals("2", rebateStatus(71));

        tap(rebate, R.id.rbtn_myIn);
        final View in = tab(1);
        press(row(in, R.id.refreshView, 0).findViewById(R.id.tv_ok));
        confirm();
        assertEquals("确认成功", toast());
        waitUntil(() -> "已完成".equals(label(row(in, R.id.refreshView, 0), R.id.tv_status)));
        assertEquals("3", rebateStatus(72));
    }
}
