package com.welrarix.heartfeel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welrarix.heartfeel.activity.LoginActivity;
import com.welrarix.heartfeel.activity.SplashActiivty;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * Base of the job tests: a fresh backend stand-in per test, the app pointed at it, and the few
 * moves a user makes (open a screen, type, tap, wait for the answer).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        // ButterKnife's click debounce is static and re-enabled by a posted runnable, which a test ending right
        // after a tap never runs: re-enable it, or every bound click of the next test is eaten.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("okgo.base.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /**
     * Runs the main looper, 50 ms of its clock a step, until the condition holds (answers arrive
     * on it from OkHttp's threads).
     */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out waiting", condition.call());
    }

    /** Waits for the next toast and returns its text. */
    protected String toast() throws Exception {
        final int before = ShadowToast.shownToastCount();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The toast the last tap showed at once (an input check), or null; forgets it. */
    protected String shownToast() {
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    protected Intent started(final Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = Shadows.shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    protected void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected void tap(Activity screen, int id) {
        press(screen.findViewById(id));
    }

    private static long lastTap;

    /** Taps a view found otherwise (a row's button, a view of a fragment or a dialog). */
    protected void press(View view) {
        // runs what is due first: ButterKnife's debounce re-enables clicks through a posted runnable
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // AppUtils.isFastClick reads the real clock (System.currentTimeMillis): keep taps 0.5 s apart.
        long wait = lastTap + 510 - System.currentTimeMillis();
        try {
            Thread.sleep(Math.max(0, wait));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        lastTap = System.currentTimeMillis();
        // A radio button with no click listener reports false, yet is checked by the tap.
        assertTrue("tap " + (view.getId() == View.NO_ID ? view : view.getResources().getResourceEntryName(view.getId())),
                view.performClick() || view instanceof android.widget.CompoundButton);
    }

    /** The splash's token, as the app fetches it on start. */
    protected void token() throws Exception {
        final SplashActiivty splash = open(SplashActiivty.class);
        waitUntil(() -> !PrefsUtils.getString(splash, "apptoken", "apptoken_key", "").isEmpty());
        started(splash); // the splash's own next screen, so it is not taken for the test's next one
    }

    /** True once the view shows the text. */
    protected Callable<Boolean> shows(final Activity screen, final int id, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                View view = screen.findViewById(id);
                return view != null && text.equals(((TextView) view).getText().toString());
            }
        };
    }

    /** Taps OK on the confirm dialog (Dialog_Warning) shown last. */
    protected void confirm() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick());
    }

    /** Taps the view, then the row showing the text in the bottom-sheet list it opens. */
    protected void pick(Activity screen, int id, final String text) throws Exception {
        tap(screen, id);
        final java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) {
                    d.getWindow().getDecorView().findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
                }
                return !rows.isEmpty();
            }
        });
        assertTrue(rows.get(0).performClick());
    }

    /** Opens the screen the last tap started, which must be the given one. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        Intent intent = started(from);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The backend's record of this kind ("members", "orders", …) whose field has the value, or null. */
    protected com.google.gson.JsonObject stored(String kind, String field, String value) {
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray(kind)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Hands the caller the result the screen it started for a result finished with. */
    protected void back(Activity caller, Activity callee) {
        Shadows.shadowOf(caller).receiveResult(Shadows.shadowOf(caller).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(callee).getResultCode(), Shadows.shadowOf(callee).getResultIntent());
    }

    /** The row view at the position of the list (RecyclerView or RefreshRecyclerView) with this id under root. */
    protected View row(View root, int listId, final int position) throws Exception {
        View v = root.findViewById(listId);
        final android.support.v7.widget.RecyclerView list = v instanceof RefreshRecyclerView
                ? ((RefreshRecyclerView) v).getRecyclerView() : (android.support.v7.widget.RecyclerView) v;
        final View[] row = new View[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                android.support.v7.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
                row[0] = h == null ? null : h.itemView;
                return row[0] != null;
            }
        });
        return row[0];
    }

    /** The text of the view with this id under root (null while there is none). */
    protected static String label(View root, int id) {
        View view = root.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The caption (a view of its own) just before the view with this id in its line. */
    protected static String caption(View root, int id) {
        View view = root.findViewById(id);
        android.view.ViewGroup line = (android.view.ViewGroup) view.getParent();
        return ((TextView) line.getChildAt(line.indexOfChild(view) - 1)).getText().toString();
    }

    /** Taps the date field, drags the picker's year / month / day wheels to the date, then OK. */
    protected void date(View field, int... ymd) throws Exception {
        press(field);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return d != null && d.isShowing();
            }
        });
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<View> wheels = new java.util.ArrayList<>();
        collect(dialog, wheels);
        for (int k = 0; k < ymd.length; k++) {
            android.widget.NumberPicker wheel = (android.widget.NumberPicker) wheels.get(k);
            for (int i = 0; i < 100000 && wheel.getValue() != ymd[k]; i++) {
                wheel.scrollBy(0, wheel.getValue() > ymd[k] ? 1 : -1);
            }
            org.junit.Assert.assertEquals(ymd[k], wheel.getValue());
        }
        java.util.ArrayList<View> ok = new java.util.ArrayList<>();
        dialog.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(ok.get(0).performClick());
    }

    private static void collect(View view, java.util.List<View> wheels) {
        if (view instanceof android.widget.NumberPicker) {
            wheels.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** The splash's token, then a login through the login screen. */
    protected void login(String account, boolean agent) throws Exception {
        token();
        final LoginActivity login = open(LoginActivity.class);
        if (agent) {
            tap(login, R.id.rbtn_agentLogin);
        }
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        waitUntil(() -> login.isFinishing());
    }
}
