/*
 * Drives the app's Firebase messaging service directly, without Firebase delivering anything. A
 * data message must become one notification on the GENERAL channel, titled from its title field
 * with text from its content field. A new token must be what FirebaseTokenService then reports.
 */
package com.torsarel.precheck.features.notifications

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CustomFirebaseMessagingServiceTest : AppTest() {
    private val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()

    @Test
    fun messageIsPostedOnTheGeneralChannel() {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Renders each posted notification as "channel: title / text", so the whole list can be
        // compared at once.
        fun shown() = manager.allNotifications.map { it.channelId + ": " + it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE) + " / " + it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT) }
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Reminder").addData("content", "Finish your check").build())
        idleUntil { shown() == listOf("GENERAL: Reminder / Finish your check") }
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").build())
        // A message with no data still posts, with an empty title and text. The list holds a
        // single entry afterwards, so the second notification replaces the first rather than
        // adding to it.
        idleUntil { shown() == listOf("GENERAL:  / ") }
    }

    @Test
    fun newTokenIsReturnedByTheTokenService() {
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", FirebaseTokenService.fcmToken())
    }
}
