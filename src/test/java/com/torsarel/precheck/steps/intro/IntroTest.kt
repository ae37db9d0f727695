/*
 * Tests the intro screen for a served request. Next stores a new check built from the request's
 * details and moves to the name step with the check, request and token ids in its arguments. The
 * second test opens the link into an app already showing onboarding, using a new intent, and
 * checks that Back on intro returns there.
 */
package com.torsarel.precheck.steps.intro

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.R
import com.torsarel.precheck.candidateRequest
import com.torsarel.precheck.checkLink
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.launchApp
import com.torsarel.precheck.navController
import com.torsarel.precheck.openIntro
import com.torsarel.precheck.startCandidateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IntroTest : AppTest() {
    private val service = startCandidateService(candidateRequest("INTRO123"))

    @After
    fun stopService() = service.stop()

    @Test
    fun nextCreatesTheCheckFromTheRequest() {
        val activity = openIntro("INTRO123")
        val description = activity.findViewById<TextView>(R.id.share_request_description).text
        // The description opens with the requesting company's name taken from the request.
        assertTrue(description.startsWith("Acme Recruitment has requested you share your ID data"))
        activity.findViewById<View>(R.id.next_button).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.nameCaptureStepFragment }

        val args = activity.navController.getBackStackEntry(R.id.nameCaptureStepFragment).arguments!!
        assertEquals("request-INTRO123", args.getString("requestId"))
        assertEquals("INTRO123", args.getString("guestToken"))
        // The check is looked up by the checkId that Next passed on, which proves it is the one
        // just created with the request's forename, surname, number and email.
        val check = RealmService.fetchRealm().where(PrecheckEntity::class.java)
            .equalTo("checkId", args.getString("checkId")).findFirst()!!
        assertEquals(listOf("Jane Mary", "Smith", "+447700900123", "jane.smith@example.com"),
            listOf(check.forename, check.surname, check.contactNumber, check.email))
    }

    /** The link opened while the app shows onboarding puts the intro above it; Back returns there. */
    @Test
    fun backReturnsToTheScreenBelow() {
        val app = launchApp()
        val activity = app.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment }
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(checkLink("INTRO123"))))
        // A non-empty company name shows that intro has loaded. The safe calls cover the moment
        // before its view exists.
        idleUntil { activity.findViewById<TextView>(R.id.company_name_view)?.text?.isNotEmpty() == true }

        activity.findViewById<View>(R.id.back_button).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment }
    }
}
