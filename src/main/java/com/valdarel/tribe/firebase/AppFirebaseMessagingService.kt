/*
 * Handles Firebase Cloud Messaging callbacks: a new registration token goes to the injected
 * FirebaseTokenEditor, and each incoming message becomes a system notification that opens
 * MainActivity. Every message first recreates the notification channel and then checks
 * POST_NOTIFICATIONS, so the channel exists even when posting is refused. showNotification packs
 * the message's event_id into the launch intent and posts under a fixed id, so each new
 * notification replaces the previous one.
 */
package com.valdarel.tribe.firebase

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.R
import com.valdarel.tribe.core.data.token_storage.FirebaseTokenEditor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject

private const val TAG_LOG = "ContentValues"

class AppFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Koin resolves this lazily on first access, which is the first onNewToken call.
     */
    private val firebaseTokenEditor: FirebaseTokenEditor by inject()

    override fun onNewToken(token: String) {
        // FCM calls this when the token is first issued or rotated, and the value is handed on
        // unchanged.
        firebaseTokenEditor.firebaseTokenUpdate(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Create a notification channel
        val channelId = "channel_id"
        val channelName = "Tribe"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            description = "Channel description"
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists only updates its name and description, so
        // repeating this for every message still leaves one channel.
        notificationManager.createNotificationChannel(channel)

        //checking notification permissions at first
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Returning here also skips the log lines below, so a message received without
            // permission leaves no trace.
            return
        }
        showNotification(remoteMessage)

        Log.d(TAG_LOG, "From: ${remoteMessage.from}")

        // The data map is empty when the message carries only a notification payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG_LOG, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG_LOG, "Message Notification Body: ${it.body}")
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        // Create an intent to launch your application activity
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK discards the existing task, so MainActivity starts
            // as the root of a fresh one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            setPackage(applicationContext.packageName)
            val eventId = remoteMessage.data["event_id"]
            // When the payload has no event_id, eventId is null and the extra becomes the literal
            // string "null".
            putExtra("action", eventId.toString())
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras with the latest event id, while FLAG_IMMUTABLE is required on Android 12 and
        // later.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        // The channel id must equal channelId in onMessageReceived, and title and text are null
        // for data-only messages.
        val builder = NotificationCompat.Builder(this, "channel_id")
            .setSmallIcon(R.drawable.ic_app_66)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Id 0 is fixed, so a later message replaces this notification.
        notificationManager.notify(0, builder.build())
    }

}
