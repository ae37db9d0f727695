/*
 * Posts local notifications on a single channel with the ID "GENERAL" and turns received
 * broadcasts into displayed notifications. configureNotificationChannels must run before notify on
 * API 26 and later, because builders here always target that channel. notify fills in empty
 * strings for missing text, attaches an optional tap intent and posts under the caller's ID.
 * onReceive passes the broadcast intent to Notification.fromIntent and displays whatever it
 * returns.
 */
package com.torsarel.precheck.features.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import java.time.format.DateTimeFormatter

class NotificationPublisher : BroadcastReceiver() {
    companion object {

        const val NOTIFICATION_TYPE = "notification_type"

        const val CHECK_EXPIRY = "check_expiry"
        const val GUEST_TOKEN = "guest_token"

        const val GENERAL_CHANNEL = "GENERAL"

        val CHECK_EXPIRY_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
        val CHECK_EXPIRY_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        val ACTION_NOTIFY_PRECHECK = "action_notify_precheck"

        private const val TAG = "NotificationPublisher"

        /**
         * Posting again with an ID already in use replaces the earlier notification with that ID
         * instead of adding a second one.
         */
        fun notify(context: Context, title: String?, body: String?, id: Int, onClickIntent: PendingIntent? = null) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val empty = context.getString(R.string.empty_string)
            val builder = buildNotification(context, title ?: empty, body ?: empty)
            // Without a content intent, tapping the notification opens nothing.
            if (onClickIntent != null) {
                builder.setContentIntent(onClickIntent)
            }
            manager.notify(id, builder.build())
        }

        private fun buildNotification(context: Context, title: String, body: String): NotificationCompat.Builder {
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, GENERAL_CHANNEL)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.notification_logo)
            return builder
        }

        fun configureNotificationChannels() {
            configureGeneralChannel()
        }

        /**
         * NotificationChannel exists only from API 26, so older devices skip this step. Creating a
         * channel whose ID already exists does not add a duplicate.
         */
        private fun configureGeneralChannel() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "General"
                val description = "General notifications."
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel: NotificationChannel = NotificationChannel(GENERAL_CHANNEL, name, importance)
                channel.description = description
                // Reads the system service from PrecheckApplication.instance rather than from a
                // parameter, so the application instance must be set before this runs.
                val notificationManager: NotificationManager = PrecheckApplication.instance.getSystemService(NotificationManager::class.java)!!
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "onReceive: Received notification!")
        // If fromIntent returns null, nothing is displayed.
        Notification.fromIntent(context, intent)?.display()
    }
}
