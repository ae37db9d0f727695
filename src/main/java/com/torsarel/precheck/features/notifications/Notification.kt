/*
 * Models one local notification for a check, identified by guest token and type, and converts it
 * to and from the broadcast Intent an alarm delivers to NotificationPublisher.
 * LocalNotificationService schedules the PendingIntent from toPendingIntent; when it fires,
 * fromIntent rebuilds the Notification, and display posts it and, for reminders, schedules the
 * next one. The expiry time travels as a formatted string extra and is required for the rebuild.
 */
package com.torsarel.precheck.features.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.landing.LandingFragment

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Used to represent a local push notification.
 */
class Notification(
    val guestToken: String,
    val type: NotificationType,
    val checkExpiryTime: LocalDateTime?,
    val context: Context = PrecheckApplication.instance.applicationContext
) {

    /**
     * Sum of the token's hashCode and the type's uID, wrapping on Int overflow; it doubles as the
     * PendingIntent request code.
     */
    val notificationID = getNotificationID(guestToken, type)

    /**
     * Generates a unique notification ID for a given session.
     */
    fun getNotificationID(guestToken: String, notificationType: NotificationType) =
        guestToken.hashCode() + notificationType.uID

    fun toIntent(): Intent {
        // Appending guestToken to the action keeps intents for different checks distinct.
        val intent = Intent(context, NotificationPublisher::class.java)
            .setAction(NotificationPublisher.ACTION_NOTIFY_PRECHECK + guestToken)
            .putExtra(NotificationPublisher.NOTIFICATION_TYPE, type.uID)
            .putExtra(NotificationPublisher.GUEST_TOKEN, guestToken)
        // Without this extra, fromIntent returns null for the delivered intent.
        if (checkExpiryTime != null) {
            intent.putExtra(
                "check_expiry",
                checkExpiryTime.format(NotificationPublisher.CHECK_EXPIRY_FORMATTER)
            )
        }
        return intent
    }

    fun toPendingIntent(): PendingIntent {
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code and intent.
        return PendingIntent.getBroadcast(
            context,
            notificationID,
            toIntent(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    val title: String
        get() = context.getString(type.titleID)

    val secondsUntilDisplay: Int
        get() {
            return when (type) {
                // Seconds from now until expiry, negative once it has passed; for example, 2 hours
                // ahead gives 7200.
                NotificationType.CHECK_EXPIRED -> {
                    val now = LocalDateTime.now()
                    now.until(checkExpiryTime, ChronoUnit.SECONDS).toInt()
                }
                else -> {
                    // For example, a 30-minute delay gives 1800 seconds.
                    type.timeDelayMins * 60
                }
            }
        }

    fun daysBetween(dateTime1: LocalDateTime, dateTime2: LocalDateTime): Int {
        // Swaps the arguments so the loop below only steps forward and terminates.
        return if (dateTime1 > dateTime2) {
            daysBetween(dateTime2, dateTime1)
        } else {
            var days = 0
            // Counts calendar-date steps and ignores time of day: 23:00 one day to 01:00 the next
            // gives 1.
            while (dateTime1.toLocalDate().plusDays(days.toLong()) != dateTime2.toLocalDate()) {
                days++
            }
            days
        }
    }

    val body: String
        get() {
            return when (type) {
                // Reminders need a non-null checkExpiryTime; the !! throws otherwise.
                NotificationType.CHECK_REMINDER -> context.getString(
                    type.messageID,
                    daysBetween(LocalDateTime.now(), checkExpiryTime!!).toString(),
                    checkExpiryTime.format(NotificationPublisher.CHECK_EXPIRY_TIME_FORMATTER)
                )
                else -> {
                    context.getString(type.messageID)
                }
            }
        }

    fun reschedule() {
        // Only reminders repeat, and only while now plus one delay still falls before expiry; the
        // same PendingIntent is reused, so the alarm is replaced, not added.
        if (type == NotificationType.CHECK_REMINDER) {
            // schedules next notification
            if (LocalDateTime.now()
                    .plusMinutes(NotificationType.CHECK_REMINDER.timeDelayMins.toLong())
                    .compareTo(checkExpiryTime) < 0
            ) {
                LocalNotificationService.scheduleNotification(this)
            }
        }
    }

    val onClickIntent: PendingIntent?
        get() {
            // Only reminders open the app, using the check's landing URI.
            return if (type != NotificationType.CHECK_REMINDER) {
                null
            } else {
                // create Intent to navigate back to the originating check
                val uri = LandingFragment.getURI(guestToken)
                val notificationIntent = Intent.parseUri(uri, 0)
                PendingIntent.getActivity(
                    context,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }

    /**
     * Posts the notification, then queues the next reminder when one applies.
     */
    fun display() {
        NotificationPublisher.notify(context, title, body, notificationID, onClickIntent)
        reschedule()
    }

    companion object {
        /**
         * Creates notification from intent.
         */
        fun fromIntent(context: Context, intent: Intent): Notification? {
            // A missing type extra reads as -1.
            val typeID = intent.getIntExtra(NotificationPublisher.NOTIFICATION_TYPE, -1)
            val type = NotificationType.fromInt(typeID)
            val guestToken = intent.getStringExtra(NotificationPublisher.GUEST_TOKEN)
            val checkExpiryString = intent.getStringExtra(
                "check_expiry"
            )

            // Any missing extra, including the expiry string, yields null.
            if (type == null || guestToken == null || checkExpiryString == null) {
                return null
            }

            // Parsed with the same formatter that toIntent uses to write it.
            val checkExpiry = LocalDateTime.parse(
                checkExpiryString, NotificationPublisher.CHECK_EXPIRY_FORMATTER
            )
            return Notification(guestToken, type, checkExpiry, context)
        }
    }
}
