/*
 * Tests how the app schedules, fires and cancels its local check notifications through
 * AlarmManager, using Robolectric's alarm and notification shadows. Alarms are told apart by the
 * guest token and type extras on their pending intents. Because the alarm manager is shared by the
 * whole run, each test filters by its own token. Expiry is expected at the request's creation time
 * plus two weeks, and the reminder 48 hours after the intro opens.
 */
package com.torsarel.precheck.features.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.candidateRequest
import com.torsarel.precheck.checkLink
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.navController
import com.torsarel.precheck.openIntro
import com.torsarel.precheck.startCandidateService
import com.torsarel.precheck.steps.success.SuccessFragmentArgs
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm

/** Each test has its own guest token: the app keeps one AlarmManager for the whole test run. */
class LocalNotificationsTest : AppTest() {
    /**
     * One served request for each token the tests below open.
     */
    private val requests = listOf("PLAN1234", "TELL1234", "DONE1234").map { candidateRequest(it) }
    private val service = startCandidateService(*requests.toTypedArray())

    @After
    fun stopService() = service.stop()

    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(LocalNotificationService.alarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Reads the type from the extra on the alarm's intent, with -1 as the default when the extra
     * is absent.
     */
    private fun type(alarm: ScheduledAlarm) =
        NotificationType.fromInt(shadowOf(alarm.operation).savedIntent.getIntExtra("notification_type", -1))

    private fun alarmsFor(token: String) =
        alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getStringExtra("guest_token") == token }

    /**
     * single fails if the token is not one of the served requests.
     */
    private fun expiryOf(token: String) = requests.single { it.token == token }.createdAt.plusWeeks(2)

    @Test
    fun introSchedulesExpiryAndReminderInPlaceOfTheTokensAlarms() {
        // A TEST alarm scheduled beforehand must be gone after the intro, leaving exactly the
        // expiry and reminder alarms.
        LocalNotificationService.scheduleNotification(Notification("PLAN1234", NotificationType.TEST, expiryOf("PLAN1234")))
        val start = System.currentTimeMillis()
        openIntro("PLAN1234")

        val at = alarmsFor("PLAN1234").associate { type(it) to it.triggerAtTime }
        assertEquals(setOf(NotificationType.CHECK_EXPIRED, NotificationType.CHECK_REMINDER), at.keys)
        val expiry = expiryOf("PLAN1234").atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Compared as doubles to allow up to 1000 ms between the computed expiry and the trigger
        // time.
        assertEquals(expiry.toDouble(), at[NotificationType.CHECK_EXPIRED]!!.toDouble(), 1000.0)
        // The reminder's trigger minus 48 hours must fall between the test's start and now, so it
        // was set 48 h from when the intro ran.
        assertTrue(at[NotificationType.CHECK_REMINDER]!! - 48 * 3600_000L in start..System.currentTimeMillis())
    }

    @Test
    fun reminderAlarmPostsReminderThatOpensTheLink() {
        openIntro("TELL1234")
        alarms.fireAlarm(alarmsFor("TELL1234").single { type(it) == NotificationType.CHECK_REMINDER })
        idleUntil { notifications.allNotifications.isNotEmpty() }

        val reminder = notifications.allNotifications.single()
        assertEquals(NotificationPublisher.GENERAL_CHANNEL, reminder.channelId)
        assertEquals(app.getString(R.string.check_reminder_title), reminder.extras.getString(NotificationCompat.EXTRA_TITLE))
        val expiry = expiryOf("TELL1234")
        val daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), expiry.toLocalDate()).toString()
        assertEquals(app.getString(R.string.check_reminder_body, daysLeft, expiry.format(NotificationPublisher.CHECK_EXPIRY_TIME_FORMATTER)),
            reminder.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertTrue(alarmsFor("TELL1234").any { type(it) == NotificationType.CHECK_REMINDER }) // fired one is gone

        // Sending the content intent starts an activity. That intent must carry the check link and
        // resolve to MainActivity.
        reminder.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(checkLink("TELL1234"), opened.dataString)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    /** The last reminder before expiry is not followed by another; a broadcast without its expiry shows nothing. */
    @Test
    fun publisherStopsRemindingAtExpiryAndIgnoresIncompleteBroadcasts() {
        // The expiry is only 47 h away, less than the 48 h reminder interval, so no further
        // reminder should follow this one.
        val lastReminder = Notification("LAST1234", NotificationType.CHECK_REMINDER, LocalDateTime.now().plusHours(47))
        NotificationPublisher().onReceive(app, lastReminder.toIntent())
        // A broadcast with no expiry date, which must post nothing.
        NotificationPublisher().onReceive(app, Notification("GONE1234", NotificationType.CHECK_EXPIRED, null).toIntent())

        // Only the reminder's notification is active, and no follow-up alarm was scheduled for its
        // token.
        assertEquals(listOf(lastReminder.notificationID), notifications.activeNotifications.map { it.id })
        assertEquals(emptyList<ScheduledAlarm>(), alarmsFor("LAST1234"))
    }

    @Test
    fun successScreenCancelsTheTokensAlarms() {
        val activity = openIntro("DONE1234")
        assertEquals(2, alarmsFor("DONE1234").size)
        // Goes straight to success with the token as its argument, skipping the check steps.
        activity.navController.navigate(R.id.successFragment, SuccessFragmentArgs("DONE1234").toBundle())
        idleUntil { activity.navController.currentDestination?.id == R.id.successFragment }

        assertEquals(emptyList<ScheduledAlarm>(), alarmsFor("DONE1234"))
    }
}
