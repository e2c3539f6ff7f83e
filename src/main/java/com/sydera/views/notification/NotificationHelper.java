/*
 * Posts a notification with a title, text and tap intent through NotificationManager. Below
 * Lollipop it also passes the same values to HeadsUpNotificationService_'s intent builder, under
 * the EXTRA_ keys that HeadsUpNotificationService reads in onStartCommand. notificationManager and
 * context are set by NotificationHelper_.init, so instances come from
 * NotificationHelper_.getInstance.
 */
package com.sydera.views.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.sydera.R;

public class NotificationHelper {
    private static final String TAG = NotificationHelper.class.getCanonicalName();
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_INTENT = "extra_intent";
    public static final String EXTRA_TEXT = "extra_text";

    NotificationManager notificationManager;

    Context context;

    public void show(String title, String text, Intent intent) {
        postNotification(title, text, intent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            HeadsUpNotificationService_.newIntentBuilder(context)
                    .a(EXTRA_TITLE, title)
                    .a(EXTRA_TEXT, text)
                    .a(EXTRA_INTENT, intent)
                    .a();
        }
    }


    private void postNotification(String title, String text, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
        // extras with those of the new intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX);
        // The id is fixed, so each call replaces the previous notification rather than adding
        // another.
        notificationManager.notify(9998, notificationBuilder.build());
    }
}
