/*
 * Downloads an APK in a started service, shows progress in a single notification, and opens the
 * system package installer when the download finishes. onCreate posts a notification at 0%. The
 * first start command with an intent begins downloading downloadUrl into the "dir" and "fileName"
 * extras; a later start while a download is running only reposts the notification. On completion
 * the service stops, opens the installer, and makes the notification a tap target for it; on
 * failure it removes the notification and shows a toast.
 */
package com.welrarix.heartfeel.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.http.ApiClient;
import com.welrarix.heartfeel.api.http.DownloadCallback;
import com.welrarix.heartfeel.util.ToastUtil;

import java.io.File;

public class ApkDownloadService extends Service {
    /**
     * This guards against a second concurrent download. It is set before the download starts and
     * cleared in both completion callbacks.
     */
    private boolean downloading = false;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private String saveDir;
    private String fileName;
    /**
     * Every download fetches this URL; the start intent supplies only the directory and the file
     * name.
     */
    private String downloadUrl = "http://p.gdown.baidu.com/31c611937cdba560536455f5f152028577757445dc4a09dbe0483c0e9710cbbb950abe3261b033c4f27181fef19a50116f885375defed0363200e18c60f6db9e254a97358843fb6bb5c4f5dd51ec37be7e7a2349d8d35c1339e3a419da2fd3294bb349fb1d0e462814a66a004c6362fec09407e5309aef41d0125cb1ed5a58ede73bf3afa9cec67db1e3f017b8cfae74a295160e4e555850b98531cd026262b4675edbdad36d98cc1016993ef8dedeb00e7dbf7c935756cc8660d3d5aa42a3eb1861d410089ec9a631efefdbd01eb2e66f2cb987d08564e5833cd13875b4a7397a58cc8316ff2ef9c0700a204b379a268ee1d26e0fad86a6141cf0cf4368df61de45d24a53f0f347e6d325355641e797cce9bdc9af377d546dfe8a7c8ee841d3d10a9da00824480eb7e3365c0cfabe85c3509f40c298b5fe46f193a01ee7c737";
    @android.support.annotation.Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentText("正在下载 0%").setSmallIcon(R.mipmap.lehui_app_logo).setContentTitle("乐荟");
        notificationBuilder.setProgress(100, 0, false);
        Notification notification = notificationBuilder.build();
        // Id 0 is used by every notify and cancel call, so each update replaces this same
        // notification.
        notificationManager.notify(0, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service after killing it. With
        // nothing downloading, the service removes the notification and stops without being
        // restarted again.
        if (intent == null && !downloading) {
            notificationManager.cancel(0);
            stopSelf();
            return START_NOT_STICKY;
        }
        if (downloading) {
            // While a download runs, tapping the notification does nothing and does not dismiss
            // it.
            notificationBuilder.setContentIntent((PendingIntent) null);
            notificationBuilder.setAutoCancel(false);
            notificationManager.notify(0, notificationBuilder.build());
        } else {
            saveDir = intent.getStringExtra("dir");
            fileName = intent.getStringExtra("fileName");
            downloading = true;
            new ApiClient(this).downloadFile(downloadUrl, saveDir, fileName, new DownloadCallback() {
                @Override
                public void onProgress(float progress) {
                    // progress is a fraction; for example, 0.374 becomes 37 and is shown as "37%".
                    int pro = (int) (progress * 100);
                    notificationBuilder.setContentText(pro + "%");
                    notificationBuilder.setProgress(100, pro, false);
                    notificationManager.notify(0, notificationBuilder.build());
                }

                @Override
                public void onFileDownloaded(File file) {
                    downloading = false;
                    // The service is stopped before the installer is opened, but installApk still
                    // uses the notification fields, which stay set on the instance.
                    stopSelf();
                    installApk(file);
                }

                @Override
                public void onFailure(int statusCode, String message) {
                    downloading = false;
                    notificationManager.cancel(0);
                    stopSelf();
                    ToastUtil.show(ApkDownloadService.this, "下载失败");
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void installApk(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any earlier pending intent and replaces
        // its data with this file.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        // The value 1 is Notification.DEFAULT_SOUND, so the completed notification plays the
        // default sound.
        notificationBuilder.setDefaults(1);
        notificationBuilder.setAutoCancel(true);
        notificationManager.notify(0, notificationBuilder.build());

        // The installer also opens right away; FLAG_ACTIVITY_NEW_TASK is needed because a service
        // has no task to start an activity in.
        startActivity(intent);
    }
}
