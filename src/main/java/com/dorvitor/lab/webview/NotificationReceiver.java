/*
 * Cancels a posted notification when it receives an intent carrying that notification's ID in the
 * "notificationId" extra.
 */
package com.dorvitor.lab.webview;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取通知的ID，根据ID删除对应的通知
        int notificationId = intent.getIntExtra("notificationId", 0);
        // A missing extra yields 0, so notification 0 is the one cancelled.
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }
}
