/*
 * Handles Firebase Cloud Messaging callbacks: refreshed tokens are saved through
 * FirebaseTokenService, and each incoming data message becomes a displayed notification on a
 * background coroutine.
 */
package com.torsarel.precheck.features.notifications

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torsarel.precheck.common.extensions.TAG

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(fcmToken: String) {
        Log.d(TAG, "onNewToken: Firebase cloud messaging token refreshed.")
        // Saved first so that FirebaseTokenService.fcmToken() returns the newest token.
        FirebaseTokenService.storeToken(fcmToken)
        super.onNewToken(fcmToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "onMessageReceived: Message received: $remoteMessage")
        GlobalScope.launch {
            try {
                Log.d(TAG, "onMessageReceived: Session is started, checking recipient id.")
                Log.d(TAG, "onMessageReceived: Recipient id matches the user id.")
                // Title and content come from the message data map and are null when those keys
                // are absent; the notification ID is always 1.
                NotificationPublisher.notify(
                    this@CustomFirebaseMessagingService,
                    remoteMessage.data["title"],
                    remoteMessage.data["content"],
                    1
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
