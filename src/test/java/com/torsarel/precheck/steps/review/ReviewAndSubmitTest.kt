/*
 * Drives a started check through the review screen, its edit screens and the terms screen up to
 * the candidate service, then checks what the service received and what stays in local storage.
 * review() seeds the stored check inside one Realm transaction, opens the right-to-work screen
 * with the name step's arguments and waits until the overview shows the loaded data. submit() and
 * closeDialog() then finish each path. Taps are preceded by a pause because the app's buttons
 * ignore taps that come too soon. The service field is replaced in one test, so the @After method
 * stops whichever service is current.
 */
package com.torsarel.precheck.steps.review

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import candidateservice.standin.CandidateRequest
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.candidateRequest
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.features.notifications.LocalNotificationService
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.precheck.navController
import com.torsarel.precheck.startCandidateService
import com.torsarel.precheck.startCheck
import com.torsarel.precheck.steps.work.RightToWorkStepFragmentArgs
import io.realm.Realm
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A check filled as the steps store it (name, contact number and email from the request; date of
 * birth 15 March 1990, portrait, liveness and the right-to-work answer put in storage), taken from
 * the right-to-work screen through review and terms to the candidate service stand-in.
 */
class ReviewAndSubmitTest : AppTest() {
    /**
     * Serves two requests, one for each token the tests use; it is a var so a test can stop it and
     * start another service in its place.
     */
    private var service = startCandidateService(candidateRequest("PASS1234"), candidateRequest("CODE1234"))
    private lateinit var activity: MainActivity
    /**
     * Portrait bytes are encoded from a blank 40 by 30 bitmap; documentImage adds one byte so the
     * two arrays differ and the asserts can tell which image went where.
     */
    private val photo = ImageUtility.bitmapToBytes(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
    private val documentImage = photo + byteArrayOf(1)

    @After
    fun stopService() = service.stop()

    /**
     * Null when the view is not on the current screen, so idleUntil conditions built on it stay
     * false instead of throwing.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun string(id: Int) = activity.getString(id)

    private fun waitFor(destination: Int) = idleUntil { activity.navController.currentDestination?.id == destination }

    /** Lets the debounce interval of the app's buttons pass. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * The first stored check, or null once a submit has deleted it; each test creates only one
     * check.
     */
    private fun localCheck() = RealmService.fetchRealm().where(PrecheckEntity::class.java).findFirst()

    /** Starts the check, stores [fill] on it, and taps Next on the right-to-work screen. */
    private fun review(token: String, fill: PrecheckEntity.(Realm) -> Unit) {
        activity = startCheck(token)
        // The name step's back stack entry carries checkId, requestId and guestToken, which the
        // right-to-work screen needs again.
        val args = activity.navController.getBackStackEntry(R.id.nameCaptureStepFragment).arguments!!
        val checkId = args.getString("checkId")!!
        // The date of birth is set before fill runs, so a fill block could still overwrite it.
        RealmService.fetchRealm().executeTransaction { realm ->
            realm.where(PrecheckEntity::class.java).equalTo("checkId", checkId).findFirst()!!.apply { dob = "15/03/1990" }.fill(realm)
        }
        activity.navController.navigate(R.id.rightToWorkStepFragment,
            RightToWorkStepFragmentArgs(checkId, args.getString("requestId")!!, args.getString("guestToken")!!).toBundle())
        // Waits for the screen to show the stored document or share code before Next is tapped.
        idleUntil { text(R.id.r2w_title_text_view) == string(R.string.document_added) }
        click(R.id.next_button)
        waitFor(R.id.overviewFragment)
        // A nonblank contact number shows that the check itself has loaded, not only the request's
        // organisation.
        idleUntil { text(R.id.organisation_name_text_view) == "Acme Recruitment" && text(R.id.right_to_work_text_view) == "Document added" &&
            text(R.id.contact_number_text_view)!!.isNotBlank() }
    }

    /** Ticks the boxes given, taps Submit and waits for the success screen or an error dialog. */
    private fun submit(vararg boxes: Int) {
        boxes.forEach(::click)
        // Gives the ticked boxes' taps and the submit tap the debounce gap.
        pause()
        click(R.id.submit_button)
        // Either outcome ends the wait, so each caller asserts the one it expected.
        idleUntil { activity.navController.currentDestination?.id == R.id.successFragment || ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /** Closes the error dialog with OK and returns its title and message. */
    private fun closeDialog(): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // alertTitle is the appcompat dialog's title view; title and message are joined as "title:
        // message" so one assert can cover both.
        val shown = dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString() + ": " +
            dialog.findViewById<TextView>(android.R.id.message)!!.text
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the dismissal posted by the OK tap before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    @Test
    fun passportCheckIsReviewedSubmittedAndDeletedThenBackClosesTheApp() {
        review("PASS1234") { realm ->
            livenessPassed = true
            biometricsSkipped = false // no step stores this flag on the check
            portraitImageData = photo
            rightToWorkDocument = realm.copyToRealm(DocumentEntity().apply {
                documentId = "passport-1"; documentType = "PASSPORT"; documentNumber = "123456789"
                nationality = "GBR"; expiryDate = "01/07/2031"; imageData = documentImage; biometricData = byteArrayOf(7, 8, 9)
            })
        }
        idleUntil { text(R.id.photo_text_view) == "Photo added" }
        // The review shows the number with a space after +44, while the check sent below carries
        // it without one.
        assertEquals(listOf("Jane Mary Smith", "+44 7700900123", "jane.smith@example.com", "15/03/1990",
            "Acme Recruitment", "hiring@acme.example", "+442079460000"),
            listOf(R.id.name_text_view, R.id.contact_number_text_view, R.id.email_text_view, R.id.dob_text_view,
                R.id.organisation_name_text_view, R.id.organisation_email_text_view,
                R.id.organisation_number_text_view).map(::text))
        click(R.id.next_button)
        waitFor(R.id.termsFragment)

        // Submitting before the terms box is ticked shows the error and sends nothing to the
        // service.
        click(R.id.submit_button)
        idleUntil { text(R.id.error_text_view) == string(R.string.terms_not_accepted_error) }
        assertTrue(service.checks.isEmpty())
        submit(R.id.terms_checkbox)

        waitFor(R.id.successFragment)
        val check = service.checks.values.single()
        // The stored text 15/03/1990 arrives as a LocalDate, and so does the expiry 01/07/2031
        // below, both read day first.
        assertEquals(listOf("request-PASS1234", "Jane Mary", "Smith", "+447700900123", "jane.smith@example.com", true,
            LocalDate.of(1990, 3, 15), null, false),
            listOf(check.requestId, check.forename, check.surname, check.contactNumber, check.email, check.livenessPassed,
                check.dateOfBirth, check.shareCode, check.biometricsSkipped))
        assertArrayEquals(photo, check.portraitImage!!.data)
        val document = check.rightToWorkDocument!!
        assertEquals(listOf("PASSPORT", "123456789", "GBR", LocalDate.of(2031, 7, 1)),
            listOf(document.documentType, document.documentNumber, document.nationality, document.expirationDate))
        assertArrayEquals(byteArrayOf(7, 8, 9), document.biometricData)
        assertArrayEquals(documentImage, document.images.single().data)
        // Without the store-data box, the local check is deleted after a successful submit.
        assertNull(localCheck())

        val reminders = shadowOf(LocalNotificationService.alarmManager).scheduledAlarms
        // No reminder alarm is left scheduled for this check's token.
        assertTrue(reminders.none { shadowOf(it.operation).savedIntent.getStringExtra("guest_token") == "PASS1234" })
        // Back on the success screen finishes the activity instead of returning to terms.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareCodeCheckIsEditedOnReviewAndKeptWhenStoreDataIsTicked() {
        review("CODE1234") { shareCode = "W12345678" }
        assertEquals("No photo added", text(R.id.photo_text_view))
        // Each pair is an edit button on the review screen and the screen it opens; the name
        // screen comes last so the loop leaves the test on it.
        for ((button, screen) in listOf(R.id.contact_number_button to R.id.contactNumberEditFragment,
                R.id.email_button to R.id.emailEditFragment, R.id.dob_button to R.id.dateOfBirthEditFragment,
                R.id.photo_button to R.id.portraitCaptureEditFragment, R.id.right_to_work_edit_button to R.id.rightToWorkEditFragment,
                R.id.name_button to R.id.nameCaptureEditFragment)) {
            pause()
            click(button)
            waitFor(screen)
            // Back from every other edit screen returns to the review screen for the next tap.
            if (button != R.id.name_button) activity.onBackPressedDispatcher.onBackPressed()
        }
        val forename = activity.findViewById<EditText>(R.id.forename_field)
        // Waits for the field to show the stored forename before replacing it.
        idleUntil { forename.text.toString() == "Jane Mary" }
        forename.setText("Ann")
        click(R.id.next_button)
        waitFor(R.id.overviewFragment)
        // The edited forename reaches the review screen joined with the stored surname.
        idleUntil { text(R.id.name_text_view) == "Ann Smith" }
        pause()
        click(R.id.next_button)
        waitFor(R.id.termsFragment)

        // Ticking store data as well keeps the local check after submit, carrying the edit made on
        // the name screen.
        submit(R.id.store_data_checkout, R.id.terms_checkbox)
        waitFor(R.id.successFragment)
        val check = service.checks.values.single()
        assertEquals(listOf("Ann", "W12345678", false, null, null),
            listOf(check.forename, check.shareCode, check.livenessPassed, check.portraitImage, check.rightToWorkDocument))
        assertEquals("Ann", localCheck()!!.forename)
    }

    @Test
    fun failedSubmitShowsTheErrorAndKeepsTheCheck() {
        review("CODE1234") { shareCode = "W12345678" }
        click(R.id.next_button)
        waitFor(R.id.termsFragment)
        // With no service listening, the submit fails and the dialog reports a network error.
        service.stop()
        submit(R.id.terms_checkbox)
        assertEquals(string(R.string.terms_error_popup_title) + ": " + string(R.string.network_error), closeDialog())

        // The same request, created more than two weeks ago: the service refuses its token.
        val request = candidateRequest("CODE1234")
        service = startCandidateService(CandidateRequest(request.token, request.id, request.candidateName,
            request.candidateEmail, request.candidateContactNumber, request.requesterName, request.requesterEmail,
            request.requesterContactNumber, request.requestStatus, createdAt = LocalDateTime.now().minusDays(15)))
        // No boxes are passed because the terms box stays ticked from the first attempt on the
        // same screen.
        submit()
        // The service's 401 status is shown ahead of the expired-token message.
        assertEquals(string(R.string.terms_error_popup_title) + ": 401 - " + string(R.string.token_expired_error), closeDialog())
        // A failed submit leaves the terms screen and the local check in place.
        assertEquals(R.id.termsFragment, activity.navController.currentDestination?.id)
        assertNotNull(localCheck())
    }
}
