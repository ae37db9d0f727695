/*
 * Tests what happens when the app is opened from a check link. Each test starts the app through
 * launchApp with a link built by checkLink, then uses idleUntil to wait for either the intro
 * destination or an error dialog. The candidate service holds two requests, one open and one
 * completed. It is stopped after every test, and serverDownShowsNetworkError stops it before the
 * link is opened. Error text is read from the message view of the latest dialog.
 */
package com.torsarel.precheck.splash

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.widget.TextView
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.R
import com.torsarel.precheck.candidateRequest
import com.torsarel.precheck.checkLink
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.launchApp
import com.torsarel.precheck.navController
import com.torsarel.precheck.startCandidateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

class CheckLinkTest : AppTest() {
    /**
     * This is an instance field, so each test method gets its own service, because JUnit builds a
     * new test instance for every test.
     */
    private val service = startCandidateService(candidateRequest("OPEN1234"), candidateRequest("DONE1234", status = "COMPLETED"))

    @After
    fun stopService() = service.stop()

    /**
     * Reads the message only once a dialog is actually showing, because the link's lookup
     * completes some time after launch.
     */
    private fun errorShownFor(token: String): String {
        launchApp(checkLink(token))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun linkToOpenRequestOpensTheCheck() {
        val activity = launchApp(checkLink("OPEN1234")).get()
        idleUntil { activity.navController.currentDestination?.id == R.id.introFragment }
        // The intro's back stack entry gets the request id the service returned ("request-" plus
        // the token) and the token taken from the link.
        val args = activity.navController.getBackStackEntry(R.id.introFragment).arguments!!
        assertEquals("request-OPEN1234", args.getString("requestId"))
        assertEquals("OPEN1234", args.getString("guestToken"))
        // The company details arrive after the destination changes, so the test waits on the name
        // text before asserting the email and contact fields.
        idleUntil { activity.findViewById<TextView>(R.id.company_name_view).text == "Acme Recruitment" }
        assertEquals("hiring@acme.example", activity.findViewById<TextView>(R.id.company_email_view).text)
        assertEquals("+442079460000", activity.findViewById<TextView>(R.id.company_contact_view).text)
    }

    @Test
    fun linkWhileRunningGoesBackToSplash() {
        val controller = launchApp()
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment }
        // The launch mode is asserted first because the second intent below reaches the running
        // activity only when it is single task.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity.packageManager.getActivityInfo(activity.componentName, 0).launchMode)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(checkLink("OPEN1234"))))
        // This is read straight after the new intent, before any idling, and shows that the link
        // restarts the flow at the splash before it moves on to intro.
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
        idleUntil { activity.navController.currentDestination?.id == R.id.introFragment }
    }

    @Test
    fun unknownTokenShowsTokenInvalidError() {
        val text = RuntimeEnvironment.getApplication().getString(R.string.token_invalid_error)
        // For an unknown token, the dialog shows the status code, a dash and the
        // token_invalid_error text, as in "401 - " plus that string.
        assertEquals("401 - $text", errorShownFor("NOPE1234"))
    }

    @Test
    fun completedRequestIsRefused() {
        // A completed request is refused with literal text rather than a string resource, so the
        // text is compared as it stands.
        assertEquals("Request has already been completed.", errorShownFor("DONE1234"))
    }

    @Test
    fun serverDownShowsNetworkError() {
        // The service is stopped before the link is opened, so the lookup finds nothing listening
        // and gives the network_error text.
        service.stop()
        val text = RuntimeEnvironment.getApplication().getString(R.string.network_error)
        assertEquals(text, errorShownFor("OPEN1234"))
    }
}
