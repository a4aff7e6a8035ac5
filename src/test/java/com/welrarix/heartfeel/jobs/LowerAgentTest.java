/*
 * Exercises the review of applicants under an agent and the lower-agent screens, creating the
 * applications with the app's own api classes and then checking them as the superior agents. Those
 * api calls report through one shared callback that counts successes in answers and throws on any
 * error, and answered waits for the running total, so each call is awaited before the next relies
 * on its effect. level reads an agent's level straight from the server state to confirm what an
 * approval or rejection did.
 */
package com.welrarix.heartfeel.jobs;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.*;
import com.welrarix.heartfeel.api.*;

import org.junit.Test;

import java.util.TreeMap;

import static org.junit.Assert.assertEquals;

/** Applicants under me (look over, approve, pass on, reject), my lower agents, their detail and stock. */
public class LowerAgentTest extends AppTest {

    /**
     * Running count of successful answers in this test; JUnit creates a new instance per test, so
     * it starts at zero.
     */
    private int answers;

    /** Counts the answers of the api calls a test makes itself, as the screens would. */
    @SuppressWarnings("rawtypes")
    private final ResultCallback counted = new ResultCallback() {
        public void onSuccess(Object o) {
            answers++;
        }

        public void onError(int code, String msg) {
            // An error answer fails the test with the server's message.
            throw new AssertionError(msg);
        }
    };

    private void answered(final int n) throws Exception {
        // The count is cumulative, so the third call in a test is awaited with answered(3).
        waitUntil(() -> answers == n);
    }

    private View list(Activity screen, int position) throws Exception {
        return row(screen.getWindow().getDecorView(), R.id.refresh_view, position);
    }

    private String level(String account) {
        for (JsonElement e : server.state().getAsJsonArray("agents")) {
            if (account.equals(e.getAsJsonObject().get("account").getAsString())) return e.getAsJsonObject().get("level").getAsString();
        }
        // An account missing from the agents fails with that account as the message.
        throw new AssertionError(account);
    }

    @Test
    public void registrantUnderMeIsApprovedThenListedWithStock() throws Exception {
        // step 1 and 2 of the registration as RegisterActivity / RegisterNextActivity send them
        token();
        LoginActivity host = open(LoginActivity.class);
        // Asks the server for a code for the new phone, which the form then sends as mobilecode.
        new LoginCodeApi(host, counted).fetchLoginCode("13700000009", "3");
        answered(1);
        TreeMap<String, Object> form = new TreeMap<>();
        form.put("upagenaccount", "13800000002");
        form.put("username", "新代理");
        form.put("account", "13700000009");
        form.put("password", "123456");
        form.put("password2", "123456");
        // Level 4 is asked for, and after approval the account has to be at level 4.
        form.put("agenlevel", 4);
        form.put("mobilecode", server.lastLoginCode("13700000009"));
        new AgentRegisterApi(host, counted).registerAgent(form);
        answered(2);
        // The total 6250 is the 50 pieces at level 4's price of 125 shown in the detail below.
        new CreateRegOrderApi(host, counted).createRegOrder("6250", "1,50");
        answered(3);

        // From here on the test acts as 13800000002, the superior named in the form.
        login("13800000002", true);
        AgentsMainActivity main = open(AgentsMainActivity.class);
        tap(main, R.id.layout_agentCheck);
        AgentsCheckActivity check = follow(main, AgentsCheckActivity.class);
        View applicant = list(check, 0);
        assertEquals("13700000009", label(applicant, R.id.tv_account));
        press(applicant.findViewById(R.id.tv_lookOver));
        LowerAgentNoApplyDetaileActivity detail = follow(check, LowerAgentNoApplyDetaileActivity.class);
        waitUntil(shows(detail, R.id.tv_agentName, "新代理"));
        View line = row(detail.getWindow().getDecorView(), R.id.rv_lowerProduct, 0); // 50 at level 4's price
        assertEquals("￥125.00 ￥6250.00", label(line, R.id.tv_commodityPrice) + " " + label(line, R.id.tv_total));
        // The approve action shows for this applicant, unlike an upgrade to the reviewer's own
        // level in the next test.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_checkPass).getVisibility());
        tap(detail, R.id.tv_checkPass);
        confirm();
        assertEquals("通过审核", toast());
        back(check, detail);
        // The list status turns to 已通过 once the detail has been left.
        waitUntil(() -> "已通过".equals(label(list(check, 0), R.id.tv_agentStatus)));
        assertEquals("4", level("13700000009"));

        tap(main, R.id.layout_lowerAgent);
        LowerAgentActivity lower = follow(main, LowerAgentActivity.class);
        // The newcomer is second in the lower-agent list, at position 1.
        View newcomer = list(lower, 1);
        assertEquals("13700000009", label(newcomer, R.id.tv_account));
        press(newcomer);
        LowerAgentDetaileActivity one = follow(lower, LowerAgentDetaileActivity.class);
        waitUntil(shows(one, R.id.tv_agentLevel, "四级代理"));
        assertEquals("心感酵素饮", label(row(one.getWindow().getDecorView(), R.id.rv_lowerProduct, 0), R.id.tv_comodityName));

        // the 50 pieces left my stock: the stock-flow records show it
        tap(main, R.id.layout_agentFlowRecord);
        AgentFlowRecordActivity flow = follow(main, AgentFlowRecordActivity.class);
        assertEquals("心感酵素饮 -50", label(list(flow, 0), R.id.tv_flowCause));
        assertEquals("13700000009", label(list(flow, 0), R.id.tv_flowAgent)); // to whom
    }

    @Test
    public void upgradeAtMyLevelIsPassedUpAndRejectedAbove() throws Exception {
        login("13800000003", true);
        // Agent 13800000003 applies for level 2 with a total of 20045.
        new UpgradeAgentApi(open(LoginActivity.class), counted).upgradeAgent("2", "20045", "1,211");
        answered(1);

        login("13800000002", true);
        AgentsMainActivity main = open(AgentsMainActivity.class);
        tap(main, R.id.layout_agentCheck);
        AgentsCheckActivity check = follow(main, AgentsCheckActivity.class);
        View applicant = list(check, 0);
        press(applicant.findViewById(R.id.tv_lookOver));
        LowerAgentNoApplyDetaileActivity detail = follow(check, LowerAgentNoApplyDetaileActivity.class);
        waitUntil(shows(detail, R.id.tv_account, "13800000003"));
        // level 2 asked of a level-2 agent: no approving here
        assertEquals(View.GONE, detail.findViewById(R.id.tv_checkPass).getVisibility());

        // Passing the application on asks for confirmation; afterwards its status is 已流转 and the
        // pass-on action is hidden.
        press(applicant.findViewById(R.id.tv_flow));
        confirm();
        assertEquals("操作成功", toast());
        waitUntil(() -> "已流转".equals(label(list(check, 0), R.id.tv_agentStatus)));
        assertEquals(View.GONE, list(check, 0).findViewById(R.id.tv_flow).getVisibility());
        press(list(check, 0).findViewById(R.id.tv_lookOver));
        // A passed-on application opens the applied detail screen instead of the unreviewed one.
        LowerAgentApplyedDetaileActivity seen = follow(check, LowerAgentApplyedDetaileActivity.class);
        waitUntil(shows(seen, R.id.tv_agentName, "王小店"));

        // The agent above, 13800000001, sees the passed-on application first in his list and
        // rejects it.
        login("13800000001", true);
        AgentsMainActivity top = open(AgentsMainActivity.class);
        tap(top, R.id.layout_agentCheck);
        AgentsCheckActivity above = follow(top, AgentsCheckActivity.class);
        press(list(above, 0).findViewById(R.id.tv_reject));
        confirm();
        assertEquals("已驳回", toast());
        waitUntil(() -> "已驳回".equals(label(list(above, 0), R.id.tv_agentStatus)));
        // Rejection leaves the applicant at level 3.
        assertEquals("3", level("13800000003"));
    }
}
