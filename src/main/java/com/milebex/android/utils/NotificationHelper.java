/*
 * Wraps a Context to post notifications on a single high-importance channel built with Android O
 * APIs. The constructor registers the channel. getNotification returns a builder bound to that
 * channel for the caller to adjust, and notify builds and posts it through the NotificationManager
 * that getManager fetches once and caches.
 */
package com.milebex.android.utils;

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

    public static final String CHANNEL_ID = "com.milebex.android.Notify";
    public static final String CHANNELNAME = "SHUBA";
    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        super(context);
        // Runs on every construction; creating a channel whose id already exists does not add a
        // second channel.
        createChannels();
    }

    public void createChannels() {
        // create android channel
        NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ID,
                CHANNELNAME, NotificationManager.IMPORTANCE_HIGH);
        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true);
        // Sets the notification light color for this channel.
        androidChannel.setLightColor(Color.RED);
        androidChannel.setShowBadge(true);
        // Public visibility shows the full notification content on the lock screen.
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        getManager().createNotificationChannel(androidChannel);
    }


    public Notification.Builder getNotification(String title, String body, PendingIntent pendingIntent) {
        // The returned builder is not posted yet; pass it to notify, which builds it.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_notify_logo)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
    }


    private NotificationManager getManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public void notify(int id, Notification.Builder notification) {
        // Posting again with the same id replaces the earlier notification instead of adding
        // another.
        getManager().notify(id, notification.build());
    }


}
