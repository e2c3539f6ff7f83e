/*
 * Posts a single high-priority notification that opens a given activity when tapped, using the
 * application context and a notification manager fetched once at construction. The public
 * showNotification forwards to the private builder, which makes sure the channel exists on Android
 * 8.0 and later before notifying.
 */
package com.brivivel.sydera.views.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.brivivel.sydera.R
import com.brivivel.sydera.dagger.scopes.ApplicationScope

@ApplicationScope
class NotificationHelper(@ApplicationScope var context: Context) {
    var notificationManager: NotificationManager

    init {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun postNotification(title: String, text: String, intentToStart: Intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT means every post reuses the same pending intent
        // and replaces its extras with those of the latest intent.
        val pIntent = PendingIntent.getActivity(
            context,
            0, intentToStart,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel("default", "Notifications", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val b: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "default")
                .setSmallIcon(R.mipmap.notification_small_icon)
                .setContentTitle(title).setContentText(text)
                .setContentIntent(pIntent)
                .setDefaults(Notification.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_MAX)
        // The fixed id makes each new notification replace the one already shown rather than
        // appear beside it.
        notificationManager.notify(9998, b.build())
    }

    /**
     * Shows notification
     */
    fun showNotification(title: String, text: String, intentToStart: Intent) {
        postNotification(title, text, intentToStart)
    }

}
