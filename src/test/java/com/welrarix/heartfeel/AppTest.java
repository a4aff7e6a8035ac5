package com.welrarix.heartfeel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welrarix.heartfeel.activity.LoginActivity;
import com.welrarix.heartfeel.activity.SplashActiivty;
import com.welrarix.heartfeel.util.PrefsUtils;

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
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() > before;
            }
        });
        return ShadowToast.getTextOfLatestToast();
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
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        View view = screen.findViewById(id);
        assertTrue("tap " + screen.getResources().getResourceEntryName(id), view.performClick());
    }

    /** The splash's token, then a login through the login screen. */
    protected void login(String account, boolean agent) throws Exception {
        final SplashActiivty splash = open(SplashActiivty.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !PrefsUtils.getString(splash, "apptoken", "apptoken_key", "").isEmpty();
            }
        });
        final LoginActivity login = open(LoginActivity.class);
        if (agent) {
            tap(login, R.id.rbtn_agentLogin);
        }
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }
}
