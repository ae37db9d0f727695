package com.torsarel.precheck

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidkeystore.standin.AndroidKeyStoreProvider
import candidateservice.standin.CandidateRequest
import candidateservice.standin.CandidateServiceStandIn
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import io.realm.Realm
import io.realm.RealmConfiguration
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the app's tests. Robolectric starts a new PrecheckApplication for each test in one
 * process, where a device would start a new process with its own key store and TrustKit.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun installKeyStore() {
        // Reset before install, so each test's app starts with an empty key store rather than the
        // keys an earlier test created.
        AndroidKeyStoreProvider.reset()
        AndroidKeyStoreProvider.install()
    }

    @After
    fun forgetTrustKit() {
        // Clears TrustKit's static instance and the pin builder's baseline trust manager by
        // reflection, so the next test's application sets TrustKit up from scratch.
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }
}

/** Runs the main looper until [condition] holds, letting background coroutines post to it. */
fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Each pass runs everything posted to the main looper so far, including tasks background
        // coroutines posted since the last pass. The 20 ms sleep gives those threads time to post
        // more.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Checked only after the condition, so a condition met on the last pass before the
        // deadline still passes.
        assertTrue("condition not reached in $timeoutMillis ms", System.currentTimeMillis() < deadline)
        Thread.sleep(20)
    }
}

/** Instances of the app's Realm still open; a screen closes those it opens once its work is done. */
fun openRealms() = Realm.getGlobalInstanceCount(RealmConfiguration.Builder().name("rightcheck-db").build())

/** Starts MainActivity as the launcher would, with [link] as its VIEW data when given. */
fun launchApp(link: String? = null): ActivityController<MainActivity> {
    // Starts as ACTION_MAIN and switches to ACTION_VIEW with the link as its data only when a link
    // is given.
    val intent = Intent(Intent.ACTION_MAIN)
    if (link != null) {
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(link)
    }
    // setup() takes the activity through create, start, post-create, resume and visible before it
    // returns.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

/**
 * Builds the complete_a_check link whose id query parameter is the token, the form that the
 * landing and reminder tests compare against.
 */
fun checkLink(token: String) = "https://candidate.example/complete_a_check?id=$token"

/**
 * Starts the candidate service stand-in with [requests] on the one port that the app's
 * RESOURCE_SERVER_URL setting names for the whole test run.
 */
fun startCandidateService(vararg requests: CandidateRequest): CandidateServiceStandIn {
    // The first call picks a free port by briefly opening a socket on port 0, then stores the URL
    // as a system property. Later calls reuse that property, so every service in the run listens
    // on the one port the app reads.
    val url = System.getProperty("RESOURCE_SERVER_URL") ?: ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        .also { System.setProperty("RESOURCE_SERVER_URL", it) }
    return CandidateServiceStandIn(requests.toList(), Uri.parse(url).port).start()
}

/**
 * Sample request for [token]. Its id is derived from the token, so token AB12 gives request-AB12.
 * The status defaults to REQUESTED.
 */
fun candidateRequest(token: String, status: String = "REQUESTED") = CandidateRequest(
    token = token,
    id = "request-$token",
    candidateName = "Jane Mary Smith",
    candidateEmail = "jane.smith@example.com",
    candidateContactNumber = "+447700900123",
    requesterName = "Acme Recruitment",
    requesterEmail = "hiring@acme.example",
    requesterContactNumber = "+442079460000",
    requestStatus = status,
)

/** Opens the check link for [token]; returns the activity once the intro shows the request. */
fun openIntro(token: String): MainActivity {
    val activity = launchApp(checkLink(token)).get()
    // The intro can be the current destination before the request has loaded, so a second wait for
    // the company name confirms the service's answer is on screen.
    idleUntil { activity.navController.currentDestination?.id == R.id.introFragment }
    idleUntil { activity.findViewById<android.widget.TextView>(R.id.company_name_view)?.text?.isNotEmpty() == true }
    return activity
}

/**
 * Opens the check link for [token] as a candidate would and taps Next on the intro screen, which
 * creates the local check; returns the activity on the name step.
 */
fun startCheck(token: String): MainActivity {
    val activity = openIntro(token)
    activity.findViewById<android.view.View>(R.id.next_button).performClick()
    idleUntil { activity.navController.currentDestination?.id == R.id.nameCaptureStepFragment }
    return activity
}

/** Starts the app without a link and taps Next through the onboarding pages; returns it on landing. */
fun openLanding(): MainActivity {
    val activity = launchApp().get()
    idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment }
    // Two taps page through onboarding, and the third lands on the last page's completion button,
    // which leads to landing.
    repeat(3) { activity.findViewById<android.view.View>(R.id.next_button).performClick() }
    idleUntil { activity.navController.currentDestination?.id == R.id.landingFragment }
    return activity
}
