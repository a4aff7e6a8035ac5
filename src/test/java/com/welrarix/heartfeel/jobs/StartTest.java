/*
 * Follows the launch paths. On the first start the splash opens the guide, and the guide's enter
 * button opens MainActivity. A second splash in the same test then goes straight to MainActivity,
 * so it depends on what the first pass left behind. With the server stopped the splash gets no
 * token and starts nothing, even after three seconds of main-looper time.
 */
package com.welrarix.heartfeel.jobs;

import android.content.Intent;

import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.GuideActivity;
import com.welrarix.heartfeel.activity.SplashActiivty;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The splash fetches a token, the first start shows the guide, later starts the main tabs. */
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsGuideThenLaterStartsGoHome() throws Exception {
        SplashActiivty splash = open(SplashActiivty.class);
        Intent next = started(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = open(GuideActivity.class, next);
        tap(guide, R.id.btn_enter);
        assertEquals(MainActivity.class.getName(), started(guide).getComponent().getClassName());

        SplashActiivty again = open(SplashActiivty.class);
        assertEquals(MainActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void withoutTokenTheSplashStays() throws Exception {
        server.stop();
        SplashActiivty splash = open(SplashActiivty.class);
        // The real sleep gives the background token request time to fail; idling then advances the
        // main looper three seconds so any delayed jump would already have been recorded.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
