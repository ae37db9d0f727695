/*
 * Walks the right-to-work part of a check: the screen that asks for a document, then the passport,
 * Irish passport card, share code and other-document branches. Photos are taken on the camera
 * screen through CameraStandIn. The number, expiry and share code validators are also tested on
 * their own. openRightToWork() starts a check for one request and opens the screen with the name
 * step's arguments, and check() and document() read storage afresh after each step to see what the
 * flow stored. Every tap waits a second first for the buttons' debounce, and typing goes key by
 * key so the fields' formatting runs as it would on a phone.
 */
package com.torsarel.precheck.steps.work

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torsarel.precheck.CameraStandIn
import com.torsarel.precheck.CameraTest
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.candidateRequest
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.jpeg
import com.torsarel.precheck.navController
import com.torsarel.precheck.openRealms
import com.torsarel.precheck.startCandidateService
import com.torsarel.precheck.startCheck
import com.torsarel.precheck.steps.work.evisa.ShareCodeCaptureViewModel
import com.torsarel.precheck.steps.work.fields.expiration.DocumentExpirationDateViewModel
import com.torsarel.precheck.steps.work.fields.number.DocumentNumberViewModel
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Day first, as the expiry field and stored dates use it: 1 July 2031 gives 01/07/2031.
 */
private fun date(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

class RightToWorkTest : CameraTest() {
    // One request with token WORK1234, stopped after each test.
    private val service = startCandidateService(candidateRequest("WORK1234"))
    private lateinit var activity: MainActivity
    private lateinit var checkId: String

    @After
    fun stopService() = service.stop()

    // Read from the application so strings can be built before any activity exists, with format
    // arguments as the doc_type_provided texts need.
    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
    /** Taps [id] a second after the last tap, as debounced buttons need. */
    private fun click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(id).performClick()
    }
    // Runs the main looper until the nav controller reaches the given destination.
    private fun at(destination: Int) = idleUntil { activity.navController.currentDestination?.id == destination }
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** A new check's right-to-work screen, opened as the portrait step opens it. */
    private fun openRightToWork() {
        activity = startCheck("WORK1234")
        val args = activity.navController.getBackStackEntry(R.id.nameCaptureStepFragment).arguments!!
        checkId = args.getString("checkId")!!
        // Passes the name step's arguments on unchanged; they carry the checkId the screen loads.
        activity.navController.navigate(R.id.rightToWorkStepFragment, args)
        // A new check has no document yet, so the title asks for one.
        idleUntil { text(R.id.r2w_title_text_view) == string(R.string.document_required) }
    }

    // refresh makes commits from other threads visible to this thread's Realm before the query
    // runs.
    private fun check() = RealmService.fetchRealm().also { it.refresh() }.use { it.where(PrecheckEntity::class.java).equalTo("checkId", checkId).findFirst()!! }
    // The document id comes from the current destination's arguments, so this only works on a step
    // opened with a documentId.
    private fun document() = RealmService.fetchRealm().also { it.refresh() }.use { it.where(DocumentEntity::class.java)
        .equalTo("documentId", activity.navController.currentBackStackEntry!!.arguments!!.getString("documentId")).findFirst()!! }

    /** Links a passport without chip data to the check, as the passport flow leaves it. */
    private fun attachPassport() = RealmService.fetchRealm().executeTransaction { realm ->
        realm.where(PrecheckEntity::class.java).equalTo("checkId", checkId).findFirst()!!.rightToWorkDocument =
            realm.copyToRealm(DocumentEntity().apply { documentId = "passport-1"; documentType = "PASSPORT" })
    }

    /** Types [typed] into the field [id] key by key, as a keyboard does. */
    private fun type(id: Int, typed: String) {
        val field = view<EditText>(id)
        // Clearing first and appending one character at a time lets text watchers see each key,
        // which the date field's automatic slashes rely on.
        field.setText("")
        typed.forEach { field.text.append(it) }
        // Lets observers of the field settle before the test reads it or taps.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun menuItem(id: Int) {
        // The latest popup is the one the last tap opened; the action runs as if the item had been
        // tapped.
        val popup = ShadowPopupMenu.getLatestPopupMenu()!!
        popup.menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps Take photo, the permission dialog's OK and the system's Allow, up to the camera screen. */
    private fun openCamera() {
        click(R.id.take_photo_button)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's last permission request supplies the code and permissions to answer with.
        val request = shadowOf(activity).lastRequestedPermission
        // The permission is granted in the application before the result is delivered, as the
        // system's Allow would do.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        at(R.id.cameraCaptureFragment)
        // Waits for CameraStandIn to report the preview running before any capture.
        CameraStandIn.awaitPreview(activity)
    }

    private fun capture(jpeg: ByteArray, rotationDegrees: Int = 0) {
        click(R.id.capture_button)
        // The still arrives after the tap, as it would from a camera; rotationDegrees is the turn
        // the frame reports.
        CameraStandIn.still(jpeg, rotationDegrees)
        idleUntil { view<View>(R.id.capture_preview_container).visibility == View.VISIBLE }
        // The bitmap on show must not have been recycled.
        assertFalse((view<ImageView>(R.id.capture_preview).drawable as BitmapDrawable).bitmap.isRecycled)
    }

    /** Takes a photo on the camera screen and uses it; waits for the capture screen [screen] to show it. */
    private fun takePhoto(screen: Int) {
        openCamera()
        // A 640 by 480 JPEG, in landscape.
        capture(jpeg(640, 480))
        click(R.id.use_button)
        at(screen)
        // The button's text changes once the screen holds the photo.
        idleUntil { text(R.id.take_photo_button) == string(R.string.retake_photo) }
    }

    /** Opens the expiry field's date picker and picks the last day of the month it shows, today's (in UTC, as it counts). */
    private fun pickLastDayOfTheMonth() {
        // The end icon of the expiry field opens the date picker.
        click(com.google.android.material.R.id.text_input_end_icon)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val grid = dialog.findViewById<GridView>(com.google.android.material.R.id.month_grid)
        // Cells whose text is not a number count as 0, so the highest day number wins: in a 30-day
        // month, day 30.
        val position = (0 until grid.childCount).maxBy { (grid.getChildAt(it) as TextView).text.toString().toIntOrNull() ?: 0 }
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position))
        // Confirm writes the picked date into the field.
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Null when the field shows no error.
    private fun fieldError(id: Int) = view<EditText>(id).error?.toString()

    /** Types [number] on the document number step and taps Next once the step has loaded. */
    private fun enterNumber(number: String) {
        // Typing and tapping wait until the step enables Next.
        idleUntil { view<View>(R.id.next_button).isEnabled }
        type(R.id.document_number_input, number)
        click(R.id.next_button)
    }

    private fun icon(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId

    @Test
    fun rightToWorkScreenAsksForADocumentThenShowsItAndGoesToReview() {
        openRightToWork()
        // Without a document, the subtitle says none and the row shows the description icon.
        assertEquals(string(R.string.no_rtw_status), text(R.id.subtitle_text_view))
        assertEquals(R.drawable.baseline_description_black_24, icon(R.id.row_icon_image_view))
        // Next with no document opens an error dialog instead of moving on.
        click(R.id.next_button)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(string(R.string.right_to_work_not_attached_error), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // The passport is stored straight on the check, without going through the passport
        // screens.
        attachPassport()
        // Add, then back from the first question: the screen loads the check again.
        click(R.id.add_button)
        at(R.id.passportQuestionFragment)
        click(R.id.back_button)
        idleUntil { text(R.id.subtitle_text_view) == string(R.string.doc_type_provided, string(R.string.doctype_passport)) }
        assertEquals(string(R.string.document_added), text(R.id.r2w_title_text_view))
        assertEquals(R.drawable.baseline_check_circle_black_24, icon(R.id.row_icon_image_view))
        // The biometric status view shows for the linked passport.
        assertEquals(View.VISIBLE, view<View>(R.id.biometric_status_view).visibility)
        click(R.id.next_button)
        at(R.id.overviewFragment)

        // From review the same screen opens as an edit screen, and its Next returns to review.
        click(R.id.right_to_work_edit_button)
        at(R.id.rightToWorkEditFragment)
        idleUntil { text(R.id.r2w_title_text_view) == string(R.string.document_added) }
        click(R.id.next_button)
        at(R.id.overviewFragment)
    }

    @Test
    fun passportIsPhotographedWithItsNationalityNumberAndExpiry() {
        CameraStandIn.addCamera(LENS_FACING_BACK)
        openRightToWork()
        click(R.id.add_button)
        at(R.id.passportQuestionFragment)
        click(R.id.positive_button)
        at(R.id.passport_capture_fragment)

        // Next without a photo stays on the step and shows the image-required error.
        click(R.id.next_button)
        idleUntil { text(R.id.capture_error_view) == string(R.string.image_required) }
        takePhoto(R.id.passport_capture_fragment)
        click(R.id.next_button)
        at(R.id.nationalitySelectionFragment)
        // Waits until openRealms reports no open Realm instances before document() reads storage.
        idleUntil { openRealms() == 0 }
        assertEquals("PASSPORT", document().documentType)
        assertNotNull(document().imageData)

        // Choosing British in the nationality menu stores GBR.
        click(R.id.nationality_button)
        menuItem(R.id.passport_british)
        at(R.id.documentNumberCaptureFragment)
        assertEquals("GBR", document().nationality)
        // Seven digits give the length error, whose text names the passport.
        enterNumber("1234567")
        idleUntil { fieldError(R.id.document_number_input) == string(R.string.document_number_invalid_length_error, string(R.string.document_realm_passport)) }
        // Eight digits pass and lead on to the expiry step.
        enterNumber("12345678")
        at(R.id.expiryDateCaptureFragment)
        assertEquals("12345678", document().documentNumber)

        idleUntil { view<View>(R.id.next_button).isEnabled }
        val yesterday = LocalDate.now().minusDays(1)
        // The digits are typed without slashes; the field inserts them, as the next assert shows.
        type(R.id.expiration_date_field, date(yesterday).replace("/", ""))
        assertEquals(date(yesterday), text(R.id.expiration_date_field))
        click(R.id.next_button)
        // Yesterday is refused as expired.
        idleUntil { fieldError(R.id.expiration_date_field) == string(R.string.expiration_date_expired_error) }
        pickLastDayOfTheMonth()
        // The picker counts today in UTC, so the expected day is taken from the UTC date.
        val lastDay = date(LocalDate.now(ZoneOffset.UTC).let { it.withDayOfMonth(it.lengthOfMonth()) })
        assertEquals(lastDay, text(R.id.expiration_date_field))
        click(R.id.next_button)
        at(R.id.biometricCaptureFragment)
        // The picked date is stored in the same dd/MM/yyyy form.
        assertEquals(lastDay, document().expiryDate)
    }

    @Test
    fun irishPassportCardIsPhotographedWithItsNumberAndExpiry() {
        CameraStandIn.addCamera(LENS_FACING_BACK)
        openRightToWork()
        click(R.id.add_button)
        at(R.id.passportQuestionFragment)
        // No to the passport question leads to the Irish card question.
        click(R.id.negative_button)
        at(R.id.irishPassportQuestionFragment)
        click(R.id.positive_button)
        at(R.id.irish_passport_capture)
        takePhoto(R.id.irish_passport_capture)
        click(R.id.next_button)
        // The card skips the nationality step, and IRL is stored with its type.
        at(R.id.documentNumberCaptureFragment)
        assertEquals("IRISH_PASSPORT_CARD", document().documentType)
        assertEquals("IRL", document().nationality)
        assertNotNull(document().imageData)

        // A British passport's number is no Irish card's.
        enterNumber("123456789")
        idleUntil { fieldError(R.id.document_number_input) == string(R.string.document_number_invalid_error, string(R.string.document_realm_passport_card)) }
        // Two letters and seven digits pass for the Irish card.
        enterNumber("AB1234567")
        at(R.id.expiryDateCaptureFragment)
        idleUntil { view<View>(R.id.next_button).isEnabled }
        // Five years ahead is well clear of the expiry check.
        val expiry = date(LocalDate.now().plusYears(5))
        type(R.id.expiration_date_field, expiry.replace("/", ""))
        click(R.id.next_button)
        at(R.id.biometricCaptureFragment)
        assertEquals("AB1234567", document().documentNumber)
        assertEquals(expiry, document().expiryDate)
    }

    /** From the right-to-work screen, No to the passport and card questions. */
    private fun toShareCodeQuestion() {
        click(R.id.add_button)
        at(R.id.passportQuestionFragment)
        click(R.id.negative_button)
        at(R.id.irishPassportQuestionFragment)
        click(R.id.negative_button)
        at(R.id.shareCodeQuestionFragment)
    }

    @Test
    fun shareCodeIsStoredOnTheCheckInPlaceOfItsDocument() {
        openRightToWork()
        // A passport is linked first, so the test shows that the share code takes its place.
        attachPassport()
        toShareCodeQuestion()
        click(R.id.positive_button)
        at(R.id.shareCodeCaptureFragment)
        // A code starting with X is refused.
        type(R.id.share_code_entry, "X12345678")
        click(R.id.next_button)
        idleUntil { fieldError(R.id.share_code_entry) == string(R.string.share_code_not_valid_error) }
        // Spaces are accepted and removed before storing, as the stored W12345678 below shows.
        type(R.id.share_code_entry, "W12 345 678")
        click(R.id.next_button)

        at(R.id.rightToWorkStepFragment)
        idleUntil { text(R.id.subtitle_text_view) == string(R.string.doc_type_provided, string(R.string.doctype_share_code)) }
        assertEquals("W12345678", check().shareCode)
        // The document link is cleared when a share code is stored.
        assertNull(check().rightToWorkDocument)
    }

    @Test
    fun otherDocumentIsChosenPhotographedAndLinkedToTheCheck() {
        CameraStandIn.addCamera(LENS_FACING_BACK)
        openRightToWork()
        toShareCodeQuestion()
        // No to the share code question leads to the other-document chooser.
        click(R.id.negative_button)
        at(R.id.misc_document_capture)
        click(R.id.ok_button)
        // The chosen menu item sets the document type that the title then shows.
        menuItem(R.id.option_2)
        at(R.id.miscDocumentCaptureFragment)
        idleUntil { text(R.id.title_text_view) == string(R.string.doctype_cert_reg) }

        click(R.id.next_button)
        idleUntil { text(R.id.capture_error_view) == string(R.string.image_required) }
        takePhoto(R.id.miscDocumentCaptureFragment)
        click(R.id.next_button)

        at(R.id.rightToWorkStepFragment)
        idleUntil { text(R.id.subtitle_text_view) == string(R.string.doc_type_provided, string(R.string.doctype_cert_reg)) }
        val document = check().rightToWorkDocument!!
        // The chosen type is stored on a document linked to the check, together with its photo.
        assertEquals("CERTIFICATE_OF_REGISTRATION", document.documentType)
        assertNotNull(document.imageData)
    }

    @Test
    fun cameraScreenCyclesTheFlashHidesTheOverlayAndHandsBackTheUsedPhoto() {
        CameraStandIn.addCamera(LENS_FACING_BACK)
        openRightToWork()
        click(R.id.add_button)
        at(R.id.passportQuestionFragment)
        click(R.id.positive_button)
        at(R.id.passport_capture_fragment)
        openCamera()

        // The flash starts on auto.
        assertEquals(R.drawable.outline_flash_auto_white_36, icon(R.id.flash_button))
        // Each tap moves auto to on, on to off, and off back to auto.
        for (next in listOf(R.drawable.outline_flash_on_white_36, R.drawable.outline_flash_off_white_36, R.drawable.outline_flash_auto_white_36)) {
            click(R.id.flash_button)
            assertEquals(next, icon(R.id.flash_button))
        }

        val overlay = view<View>(R.id.document_overlay)
        assertEquals(View.VISIBLE, overlay.visibility)
        capture(jpeg(640, 480), rotationDegrees = 90)
        // The overlay hides while a captured photo is shown.
        assertEquals(View.INVISIBLE, overlay.visibility)
        // Scaled to 2048 on its long side and turned upright.
        val preview = (view<ImageView>(R.id.capture_preview).drawable as BitmapDrawable).bitmap
        // Turned upright, the 640 by 480 frame becomes 480 by 640; scaling by 2048/640 = 3.2 gives
        // 1536 by 2048.
        assertEquals(1536 to 2048, preview.width to preview.height)
        assertEquals(View.VISIBLE to View.VISIBLE, view<View>(R.id.retake_button).visibility to view<View>(R.id.use_button).visibility)
        // Retake drops the photo and brings the overlay back.
        click(R.id.retake_button)
        assertEquals(View.INVISIBLE, view<View>(R.id.capture_preview_container).visibility)
        assertEquals(View.VISIBLE, overlay.visibility)

        capture(jpeg(640, 480))
        click(R.id.use_button)
        at(R.id.passport_capture_fragment)
        // Use hands the photo back as a file name in the capture step's saved state.
        val name = activity.navController.currentBackStackEntry!!.savedStateHandle.get<String>("capturedImage")!!
        // The file lives in the app's private document directory.
        val file = File(RuntimeEnvironment.getApplication().getDir("document", Context.MODE_PRIVATE), name)
        val used = BitmapFactory.decodeFile(file.path)
        // Unrotated, 640 by 480 scaled by 3.2 gives 2048 by 1536.
        assertEquals(2048 to 1536, used.width to used.height)
        idleUntil { text(R.id.take_photo_button) == string(R.string.retake_photo) }
    }

    @Test
    fun documentNumberRules() {
        val model = DocumentNumberViewModel("check")
        // Sets the field, validates and idles so the posted error has arrived before it is read.
        fun error(number: String): Int? {
            model.documentNumber.value = number
            model.validate()
            shadowOf(Looper.getMainLooper()).idle()
            return model.documentNumberFieldError.value
        }
        // Empty gives the required error, and seven characters give the length error.
        assertEquals(R.string.document_number_required_error, error(""))
        assertEquals(R.string.document_number_invalid_length_error, error("A123456"))
        assertFalse(model.valid)
        // GBR takes a letter and eight digits but not two letters; IRL takes two letters and seven
        // digits but not nine digits; FRA fails even with nine digits.
        assertTrue(model.validDocNumber("GBR", "A12345678"))
        assertFalse(model.validDocNumber("GBR", "AB1234567"))
        assertTrue(model.validDocNumber("IRL", "AB1234567"))
        assertFalse(model.validDocNumber("IRL", "123456789"))
        assertFalse(model.validDocNumber("FRA", "123456789"))
    }

    @Test
    fun expiryDateRules() {
        val model = DocumentExpirationDateViewModel("check")
        // The same pattern: set, validate, idle, then read the error.
        fun error(expiry: String?): Int? {
            model.expirationDate.value = expiry
            model.validate()
            shadowOf(Looper.getMainLooper()).idle()
            return model.expirationDateFieldError.value
        }
        assertEquals(R.string.expiration_date_required_error, error(null))
        // An ISO date is refused; only the dd/MM/yyyy form parses.
        assertEquals(R.string.expiration_date_invalid_format_error, error("2030-01-01"))
        assertEquals(R.string.expiration_date_expired_error, error(date(LocalDate.now().minusDays(1))))
        assertFalse(model.valid)
        // Today is still valid, since only earlier days count as expired.
        assertNull(error(date(LocalDate.now())))
        assertTrue(model.valid)
    }

    @Test
    fun shareCodeRules() {
        val model = ShareCodeCaptureViewModel("check")
        fun error(code: String): Int? {
            model.shareCode.value = code
            model.validate()
            shadowOf(Looper.getMainLooper()).idle()
            return model.shareCodeError.value
        }
        // Blank counts as empty, and eight characters give the length error.
        assertEquals(R.string.share_code_required_error, error(" "))
        assertEquals(R.string.share_code_nine_chars_error, error("W1234567"))
        // A wrong first letter or a symbol makes the code invalid.
        assertEquals(R.string.share_code_not_valid_error, error("X12345678"))
        assertEquals(R.string.share_code_not_valid_error, error("W1234567!"))
        assertFalse(model.valid)
        // Leading and inner spaces and a lower-case first letter are all accepted.
        assertNull(error(" e12 345 678"))
        assertTrue(model.valid)
    }
}
