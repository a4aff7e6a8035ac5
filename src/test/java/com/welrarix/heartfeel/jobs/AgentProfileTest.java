/*
 * Covers the agent centre's profile, certificate, QR and client screens, logged in as the same
 * upper agent each time. Screens are reached through from(), which drains the home's queue of
 * started intents, taps a row and builds the screen from the intent that tap started. This keeps
 * earlier navigation from being taken for the tap's result. The profile save is checked against
 * the UI, the backend's agents array and the agent stored locally.
 */
package com.welrarix.heartfeel.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentsMainActivity;
import com.welrarix.heartfeel.activity.Expand_AgentQRActivity;
import com.welrarix.heartfeel.activity.MyAuthActivity;
import com.welrarix.heartfeel.activity.MyClientsActivity;
import com.welrarix.heartfeel.activity.Personage_AgentInfoActivity;
import com.welrarix.heartfeel.data.AgenStore;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's profile (edit, area), certificate, promotion QR and clients, from the agent centre. */
public class AgentProfileTest extends AppTest {

    /**
     * Each test assigns this after login, and from() reads it, so it must be set first.
     */
    private AgentsMainActivity home;

    /** Taps a centre row (after ButterKnife's debounce has reset) and opens the screen it starts. */
    private <T extends Activity> T from(int row, Class<T> screen) throws Exception {
        // getNextStartedActivity removes one intent per call, so this empty loop drains the queue.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops screens started earlier (the login's)
        }
        press(home, row);
        Intent next = started(home);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** tap() once ButterKnife's debounce (reset by a posted task) is over. */
    private void press(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen, id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void profileSavesEditsAndPickedAreaKeepingLinkSuffix() throws Exception {
        login("13800000002", true);
        home = open(AgentsMainActivity.class);
        Personage_AgentInfoActivity info = from(R.id.linearLayout_center, Personage_AgentInfoActivity.class);
        waitUntil(shows(info, R.id.tv_Account, "13800000002"));
        // The link suffix must survive the save, and it is checked again later as agenurl.
        assertEquals("li", text(info, R.id.tvlinkSuffix));

        press(info, R.id.tv_area);
        // The area picker is already showing right after the tap, so the latest dialog is taken
        // without waiting, and OK confirms its default selection.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ArrayList<View> ok = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(ok.get(0).performClick());
        assertEquals("北京市/市辖区/东城区", text(info, R.id.tv_area));

        // A 7-digit number fails the phone format check, which toasts at once and keeps the screen
        // open.
        type(info, R.id.et_phone, "1370000");
        press(info, R.id.btn_ok);
        assertEquals("手机号格式不正确", shownToast());
        type(info, R.id.et_phone, "13700000002");
        type(info, R.id.et_name, "李新");
        press(info, R.id.btn_ok);
        waitUntil(info::isFinishing);
        // Index 1 of the backend's agents array is expected to hold this account's record.
        JsonObject me = server.state().getAsJsonArray("agents").get(1).getAsJsonObject();
        assertEquals("李新", me.get("name").getAsString());
        assertEquals("13700000002", me.get("phone").getAsString());
        assertEquals("北京市/市辖区/东城区", me.get("name_path").getAsString());
        assertEquals("li", me.get("agenurl").getAsString());
        // The save also updates the agent cached locally through AgenStore.
        assertEquals("李新", AgenStore.loadAgen(info).getName());
    }

    @Test
    public void certificateQrAndClientsShowTheAgentsData() throws Exception {
        login("13800000002", true);
        home = open(AgentsMainActivity.class);
        MyAuthActivity auth = from(R.id.layout_myAuth, MyAuthActivity.class);
        waitUntil(shows(auth, R.id.tv_id, "NO.12"));
        assertEquals("等    级:二级代理", text(auth, R.id.tv_agentLevel));
        Spanned declare = (Spanned) ((TextView) auth.findViewById(R.id.tv_declare)).getText();
        assertEquals("兹授权:李经理（身份证号:440301198502020022）为本公司授权代理，特发此证。", declare.toString());
        StyleSpan[] bold = declare.getSpans(0, declare.length(), StyleSpan.class);
        assertEquals(2, bold.length);
        // The first bold span starts one character before the name, so +1 skips that character.
        assertEquals("李经理", declare.subSequence(declare.getSpanStart(bold[0]) + 1, declare.getSpanEnd(bold[0])).toString());

        final Expand_AgentQRActivity qr = from(R.id.layout_qr, Expand_AgentQRActivity.class);
        String link = "http://www.shop.example/index.php/Home/Login/regAgen?upagenaccount=13800000002";
        waitUntil(shows(qr, R.id.tv_link, link));
        waitUntil(() -> ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable() != null);
        // Tapping the tip copies the shown link to the system clipboard.
        press(qr, R.id.tv_linkTip);
        assertEquals(link, ((ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        final MyClientsActivity clients = from(R.id.layout_myClients, MyClientsActivity.class);
        final RefreshRecyclerView list = (RefreshRecyclerView) clients.findViewById(R.id.refresh_view);
        // The wait needs at least two laid-out rows, and getChildAt(0) is the first of them while
        // the list sits at the top.
        waitUntil(() -> list.getRecyclerView().getChildCount() >= 2);
        View first = list.getRecyclerView().getChildAt(0);
        assertEquals("13900000001", ((TextView) first.findViewById(R.id.tv_clientAccount)).getText().toString());
    }
}
