/*
 * Tests the landing screen, where a candidate types a check code. It covers the help button, code
 * validation in the fragment and in LandingFragmentViewModel, and a valid code opening through
 * splash to the intro. It also checks the return to landing after the error dialog for an unknown
 * code, and LandingFragment.getURI's case rule on its own.
 */
package com.torsarel.precheck.landing

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.candidateRequest
import com.torsarel.precheck.checkLink
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.navController
import com.torsarel.precheck.openLanding
import com.torsarel.precheck.startCandidateService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LandingTest : AppTest() {
    /**
     * AB12CD is the only code the service knows, so any other code gets an error.
     */
    private val service = startCandidateService(candidateRequest("AB12CD"))

    @After
    fun stopService() = service.stop()

    /** Types [code] into the bound code field, taps submit and returns the field. */
    private fun submit(activity: MainActivity, code: String): TextView {
        val field = activity.findViewById<TextInputLayout>(R.id.textInputLayout).editText!!
        field.setText(code)
        // Advances the main looper's clock by 2 s before tapping, so anything the screen delays
        // after a text change has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.submit_code_button).performClick()
        return field
    }

    @Test
    fun codeIsCheckedThenOpenedAsALink() {
        val activity = openLanding()
        activity.findViewById<View>(R.id.help_button).performClick()
        val help = shadowOf(activity).nextStartedActivity
        // Compared as URI strings because Intent does not compare by value.
        assertEquals(Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/")).toUri(0), help.toUri(0))

        val blank = submit(activity, " ")
        idleUntil { blank.error == activity.getString(R.string.code_not_blank) }
        // Lower case is allowed, as validateRules shows, so it is the hyphen that makes this code
        // invalid.
        val invalid = submit(activity, "ab-12")
        idleUntil { invalid.error == activity.getString(R.string.invalid_code) }

        // Lowercase input is accepted and becomes AB12CD, as the intro's guestToken argument
        // confirms.
        submit(activity, "ab12cd")
        idleUntil { activity.navController.currentDestination?.id == R.id.splashFragment }
        assertEquals(R.id.landingFragment, activity.navController.previousBackStackEntry?.destination?.id)
        idleUntil { activity.navController.currentDestination?.id == R.id.introFragment }
        assertEquals("AB12CD", activity.navController.getBackStackEntry(R.id.introFragment).arguments!!.getString("guestToken"))
    }

    @Test
    fun dismissingTheErrorReturnsToLanding() {
        val activity = openLanding()
        // The service has no request for this code, so the app shows its error dialog.
        submit(activity, "NOPE1234")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.landingFragment }
    }

    @Test
    fun validateRules() {
        val model = LandingFragmentViewModel()
        fun errorFor(code: String?): Int? {
            model.code.value = code
            model.validate()
            // Idles the main looper so any value the view model posts there has arrived before it
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            // isValid must agree with the error: true exactly when no error is set.
            assertEquals(model.codeError.value == null, model.isValid())
            return model.codeError.value
        }
        assertEquals(R.string.code_not_blank, errorFor(null))
        assertEquals(R.string.code_not_blank, errorFor("  "))
        // An inner space makes a code invalid, while mixed-case letters and digits are valid.
        assertEquals(R.string.invalid_code, errorFor("AB 12"))
        assertNull(errorFor("Ab12Cd"))
    }

    @Test
    fun uriUppercasesCodesUpToTwentyCharacters() {
        // A 20-character code comes back uppercased, while a 21-character code comes back
        // lowercased instead.
        assertEquals(checkLink("ABCDEFGHIJ0123456789"), LandingFragment.getURI("abcdefghij0123456789"))
        assertEquals(checkLink("abcdefghij0123456789k"), LandingFragment.getURI("ABCDEFGHIJ0123456789K"))
    }
}
