/*
 * Schedules and cancels alarms that later broadcast local notifications; each alarm is keyed by
 * the PendingIntent that Notification builds, so scheduling and cancelling must build matching
 * intents.
 */
package com.torsarel.precheck.features.notifications

import android.app.AlarmManager
import android.content.Context
import android.util.Log

import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.common.extensions.TAG

object LocalNotificationService {
    val alarmManager: AlarmManager =
        PrecheckApplication.instance.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Schedules alarm to display notification.
     */
    fun scheduleNotification(notification: Notification) {
        Log.d(TAG, "Scheduling Notification of type ${notification.type.name}")
        val delay = notification.secondsUntilDisplay
        val displayTime =
            System.currentTimeMillis() + delay * 1000L  // convert seconds to milliseconds

        // Indexed assignment calls AlarmManager.set; RTC_WAKEUP wakes the device when the time
        // arrives.
        alarmManager[AlarmManager.RTC_WAKEUP, displayTime] = notification.toPendingIntent()
    }

    /**
     * Cancels all notifications for a given check
     */
    fun cancelNotificationsForCheck(guestToken: String) {
        Log.d(
            TAG,
            "cancelNotificationsForCheck: Cancelling notifications for check with token: $guestToken"
        )
        for (type in NotificationType.values()) {
            // A null expiry does not matter here because PendingIntent matching ignores extras;
            // the request code and action derived from guestToken and type identify the alarm.
            val pendingIntent = Notification(guestToken, type, null).toPendingIntent()
            alarmManager.cancel(pendingIntent)
        }
        Log.d(
            TAG,
            "cancelNotificationsForCheck: Notifications cancelled for check with token: $guestToken"
        )
    }
}
