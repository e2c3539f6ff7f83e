/*
 * Receives push messages and turns any notification payload into a system notification that opens
 * TabActivity, and forwards each new push token to AppsFlyer for uninstall tracking. AppsFlyer's
 * own uninstall messages are dropped before anything is shown.
 */
package com.brivivel.sydera.logic

import timber.log.Timber
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brivivel.sydera.R
import com.brivivel.sydera.views.home.TabActivity

class SCFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: %s", remoteMessage.from)

        // A message carrying the AppsFlyer key is dropped even if it also has a notification
        // payload; data-only messages show nothing.
        if (remoteMessage.data.size > 0) {
            Timber.d("Message data payload: %s, notification: %s", remoteMessage.data, remoteMessage.notification)
            if(remoteMessage.data.containsKey("af-uinstall-tracking")){ //Ignore the AppsFlyer uninstall tracking messages.
                return
            }
        }
        if (remoteMessage.notification != null) {
            showNotification(remoteMessage.notification!!.title, remoteMessage.notification!!.body)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("Refreshed token: %s", token)
        //Update AppsFlyer
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    private fun showNotification(title: String?, content: String?) {

        // CLEAR_TOP removes any activities above an existing TabActivity in the task instead of
        // stacking a new copy on top.
        val intent = Intent(this, TabActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can fire once; FLAG_IMMUTABLE
        // is required for pending intents on Android 12 and later.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

        // The channel id comes from a string resource; on Android 8 and later the notification
        // only appears if a channel with this id exists.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(
                this,
                channelId
            )
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentText(content)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Fixed id 0 means each new notification replaces the previous one rather than stacking.
        notificationManager.notify(0, notificationBuilder.build())

    }
}
