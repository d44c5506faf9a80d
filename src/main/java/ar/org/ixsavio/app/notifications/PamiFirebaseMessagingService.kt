/*
 * Turns incoming Firebase Cloud Messaging messages that carry a data payload into a system
 * notification. onMessageReceived checks the payload and passes the whole message to
 * sendNotification. sendNotification puts the data's type and value into an intent for
 * SplashActivity, builds the notification from the message's notification title and body, creates
 * the channel on Android O and later, and posts it. onNewToken only logs that the token changed.
 */
package ar.org.ixsavio.app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import ar.org.ixsavio.app.R
import ar.org.ixsavio.app.ui.activities.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PamiFirebaseMessagingService : FirebaseMessagingService() {
    private val TAG = "FCM Messages"

    /**
     * A message with an empty data map is dropped here, even if it has a notification block.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            // A data message without a notification block is shown without a title and text.
            sendNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, SplashActivity::class.java)
        // A key missing from the data map puts a null String extra.
        intent.putExtra("type", remoteMessage.data["type"])
        intent.putExtra("value", remoteMessage.data["value"])
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras become
        // those of the latest message, even for a notification posted earlier.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder
        // This channel id has to match the one created below for Android O and later.
        notificationBuilder = NotificationCompat.Builder(
            this,
            "fcm_default_channel"
        )
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    getBaseContext().getResources(),
                    R.mipmap.ic_launcher
                )
            )
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "fcm_default_channel",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed ID 0 makes each new notification replace the one still shown.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
}
