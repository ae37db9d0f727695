/*
 * Robolectric tests that launch the app and drive the main looper through AppTest's launchApp and
 * idleUntil helpers. They check the start-up route through splash to onboarding, the dialog on a
 * test-signed build, screen-view analytics on navigation, and the update check. Most assertions
 * read state from the nav controller, shadows, the log or the analytics instance. Only the dialog
 * test compares visible text.
 */
package com.torsarel.precheck

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavGraph
import com.google.android.gms.measurement.api.AppMeasurementSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

class AppStartTest : AppTest() {
    @Test
    fun startShowsSplashThenOnboarding() {
        val activity = launchApp().get()
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
        idleUntil { activity.findViewById<View>(R.id.progress_indicator).visibility == View.VISIBLE }

        idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment }
    }

    @Test
    fun rootedDeviceShowsOnlyTheRootedDialog() {
        // Set before launchApp, so the build looks test-signed when the start-up checks run.
        ShadowBuild.setTags("release-keys,test-keys")
        ShadowBuild.setFingerprint("acme/phone/phone:15/AP1A/1:user/test-keys")
        val activity = launchApp().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(activity.getString(R.string.error_dialog_rooted_device_description), dialog.findViewById<TextView>(android.R.id.message).text)

        // 200 idle passes with a 20 ms sleep each give about 4 s of wall time, and navigation must
        // still not have left the splash screen.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun everyNavigationLogsAScreenView() {
        val analytics = AppMeasurementSdk.getInstance(RuntimeEnvironment.getApplication())
        val activity = launchApp().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment }
        idleUntil { analytics.currentScreenName == "onboarding_fragment" && analytics.currentScreenClass == "onboarding_fragment" }
        // Three clicks on next_button move from onboarding to the landing screen.
        repeat(3) { activity.findViewById<View>(R.id.next_button).performClick() }
        idleUntil { analytics.currentScreenName == "landing_fragment" && analytics.currentScreenClass == "landing_fragment" }

        // labels walks nested graphs recursively, collecting each destination's label and each
        // graph's own label. All must be strings, so every destination has a label to report.
        fun labels(graph: NavGraph): List<Any?> = graph.flatMap { if (it is NavGraph) labels(it) else listOf(it.label) } + graph.label
        assertTrue(labels(activity.navController.graph).all { it is String })
    }

    @Test
    fun updateCheckAsksPlayOnEveryStart() {
        val controller = launchApp()
        // Each update check leaves one PlayCore log entry ending in onError(-9), so counting them
        // gives the number of checks.
        fun updateChecks() = ShadowLog.getLogsForTag("PlayCore").count { it.msg.endsWith("AppUpdateService : onError(-9)") }
        assertEquals(1, updateChecks())
        // recreate rebuilds the activity, and the count rising from 1 to 2 shows a check on every
        // creation.
        controller.recreate()
        assertEquals(2, updateChecks())
        idleUntil { controller.get().navController.currentDestination?.id == R.id.onboardingFragment }
        // The failed check started no activity for a result.
        assertNull(shadowOf(controller.get()).nextStartedActivityForResult)
    }
}
