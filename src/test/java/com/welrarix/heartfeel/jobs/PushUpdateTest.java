/*
 * Runs two end-to-end paths under Robolectric. The first sends the broadcast JPush delivers when a
 * notification is opened and runs the main looper. It then checks that the started
 * PushDetailActivity shows the alert text. The second drives the update screen: refusing storage
 * shows a dialog and starts no service, while granting it and retrying starts ApkDownloadService.
 * The test runs that service by hand and polls until an install intent appears, then checks the
 * file on disk and the final notification.
 */
package com.welrarix.heartfeel.jobs;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.DownLoadActivity;
import com.welrarix.heartfeel.activity.PushDetailActivity;
import com.welrarix.heartfeel.update.ApkDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An opened push notification shows its text; the app update downloads and installs. */
public class PushUpdateTest extends AppTest {

    /**
     * Both tests read started activities and services from this application's shadow; each
     * getNextStartedActivity or getNextStartedService call takes the oldest recorded start off its
     * queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openedNotificationShowsItsTextInPushDetail() throws Exception {
        // As JPush sends it: a broadcast to the app's receiver with the notification's extras.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "您的订单已发货"));
        // sendBroadcast only queues delivery; idling the main looper lets the receiver run and
        // start its activity before the queue is read, which would otherwise give null.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PushDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets only the intent the receiver built, so the text check passes only
        // if the receiver copied EXTRA_ALERT into it.
        PushDetailActivity detail = open(PushDetailActivity.class, next);
        assertEquals("您的订单已发货", ((TextView) detail.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void updateAsksForStorageThenDownloadsWithProgressAndInstalls() throws Exception {
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        DownLoadActivity page = open(DownLoadActivity.class);
        // Makes shouldShowRequestPermissionRationale answer true for storage, as after an earlier
        // refusal, before the download button is tapped.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        tap(page, R.id.btn_down);
        assertEquals(storage, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric shows no system permission dialog, so the refusal is delivered by hand; the
        // test relies on the activity treating request code 100 as its storage request.
        page.onRequestPermissionsResult(100, new String[]{storage}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString()
                .startsWith("无法访问内存卡"));
        assertNull(shadowOf(app).getNextStartedService());

        // Granted before confirming, so the retry from the dialog finds the permission held and
        // goes on to start the service.
        shadowOf(app).grantPermissions(storage);
        confirm(); // 再次获取
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ApkDownloadService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run started services itself; the service is built from the recorded
        // intent and gets onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(ApkDownloadService.class, start).create().startCommand(0, 1);
        // A one-element array lets the lambda store the intent it finds, since captured locals
        // must be effectively final.
        final Intent[] install = new Intent[1];
        waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction())); // skips the permission request

        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        // The APK must land in the directory passed as the intent's "dir" extra, under the fixed
        // file name.
        assertEquals(new File(start.getStringExtra("dir"), "乐荟.apk"), apk);
        // 262144 is 256 × 1024 bytes, the full download the test expects to be written.
        assertEquals(262144, apk.length());
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        // Notification id 0 must end at progress 100 with the text "100%", and its content intent
        // must open the same file URI as the install intent.
        assertEquals(100, done.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("100%", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(install[0].getData(), shadowOf(done.contentIntent).getSavedIntent().getData());
    }
}
