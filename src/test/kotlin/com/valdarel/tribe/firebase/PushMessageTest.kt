/*
 * Calls AppFirebaseMessagingService as FCM would. onNewToken must end with the token readable from
 * Koin's FirebaseToken. onMessageReceived must post nothing until POST_NOTIFICATIONS is granted,
 * then post exactly one notification. That notification's content intent is replayed by building
 * MainActivity with it, and the test waits for the detail screen opened for the event id from the
 * message.
 */
package com.valdarel.tribe.firebase

import android.Manifest
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.valdarel.detail_information.presentation.DetailInformationFragment
import com.valdarel.tribe.Backend
import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.core.data.token_storage.FirebaseToken
import com.valdarel.tribe.shown
import com.valdarel.tribe.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: the token Firebase hands over is stored; a message about an event opens that event's page. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun aNewTokenIsStoredAndAMessageWithAnEventOpensItsPage() {
        // create() runs the service's onCreate, so it has its context before the callbacks are
        // called.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token")
        val token = GlobalContext.get().get<FirebaseToken>()
        // Reading firebaseToken may throw before a value is stored; runCatching turns that into
        // another poll instead of a failure.
        waitFor { runCatching { token.firebaseToken }.getOrNull() == "fcm-token" }

        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The message carries only data; the event id travels as the string "3".
        val message = RemoteMessage.Builder("tribe@fcm").addData("event_id", "3").build()
        // Without the notification permission nothing is posted.
        service.onMessageReceived(message)
        assertTrue(notifications.allNotifications.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(message)
        // single() fails if the grant produced no notification or more than one; savedIntent is
        // the Intent held inside the PendingIntent.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()

        // The string "3" from the message must arrive as the Long 3 under event_id_key.
        waitFor { (activity.shown() as? DetailInformationFragment)?.arguments?.getLong("event_id_key") == 3L }
    }
}
