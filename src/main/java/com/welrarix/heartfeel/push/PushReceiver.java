/*
 * Opens the push detail screen whenever this receiver gets a broadcast, handing it every extra of
 * the received intent unchanged.
 */
package com.welrarix.heartfeel.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrarix.heartfeel.activity.PushDetailActivity;

/**
 * 推送通知被点开时（JPush 发出 NOTIFICATION_OPENED），打开推送详情页，把通知内容原样带过去
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent detail = new Intent(context, PushDetailActivity.class);
        detail.putExtras(intent.getExtras());
        // A receiver's context is not an activity, so starting an activity from it needs a new
        // task.
        detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(detail);
    }
}
