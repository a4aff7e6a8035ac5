/*
 * Drives one boot of the app and checks nothing. The backend's address goes into the okgo.base.url
 * system property before any activity is built. The launcher class is resolved by name at runtime,
 * and a polling loop replaces the current activity with each one it starts. Output lines are
 * prefixed SCREEN, TEXT and PNG, with one TEXT line per visible non-empty text view.
 */
package com.welrarix.heartfeel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The host's part of the start (README "Run"): starts the backend stand-in, boots the app from its
 * manifest's launcher the way Android does, follows each screen it opens until it settles, then
 * prints that screen's activity and texts and writes target/start.png. No assertions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        // Set before the first activity is built, so the app's first requests already go to the
        // address the server reports.
        System.setProperty("okgo.base.url", server.baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.welrarix.heartfeel");
        // Takes the first activity matching MAIN/LAUNCHER in this package. asSubclass fails at
        // once if that class is not an Activity.
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class))
                .setup().get();
        // Each pass sleeps 100 ms of real time so answers from background threads can arrive, then
        // runs 100 ms of the main looper. A newly started screen resets quiet to 0, so the loop
        // ends only after 40 passes (about 4 s) with no new screen.
        for (int quiet = 0; quiet < 40; quiet++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are skipped because there is no
            // class to build.
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                quiet = 0;
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("SCREEN " + activity.getClass().getName());
        printTexts(root);
        // Math.max keeps the bitmap at least 1×1 when the decor view has no size, since
        // createBitmap rejects zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. The target directory must
        // already exist, or FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("TEXT " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
