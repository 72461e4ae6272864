/*
 * Posts notifications on one high-importance channel, using APIs from Android O onward. The
 * constructor creates the channel, so it is registered before buildNotification or notify is used
 * on that instance. buildNotification returns a builder bound to that channel id, with the app
 * icon, a tap intent and auto-cancel set. notify builds the notification and posts it under the
 * given id.
 */
package com.milebex.android.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import com.milebex.android.R;

@TargetApi(Build.VERSION_CODES.O)
public class NotificationHelper extends ContextWrapper {

    private NotificationManager notificationManager;

    public NotificationHelper(Context base) {
        super(base);
        createChannel();
    }

    /**
     * Looked up on first use and reused after that.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public Notification.Builder buildNotification(String title, String content, PendingIntent pendingIntent) {
        // The channel id must match the one registered in createChannel, or Android O and later
        // does not show the notification.
        return new Notification.Builder(getApplicationContext(), "com.milebex.android.Notify")
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_notify_logo)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
    }

    public void createChannel() {
        String channelId = "com.milebex.android.Notify";
        String channelName = "SHUBA";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(true);
        // Public lockscreen visibility shows the full content on the lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    /**
     * Posting again with the same id replaces the earlier notification.
     */
    public void notify(int id, Notification.Builder builder) {
        getNotificationManager().notify(id, builder.build());
    }

}
