/*
 * Drives the passport chip step end to end under Robolectric. startWithPassport creates the check
 * through the candidate service, stores a date of birth and a passport document in Realm, and
 * opens the right-to-work screen. It also sets activity and checkId, which every other helper
 * needs. openChipStep then enters the capture screen. read taps Start and presents a tag,
 * closeDialog and backOnRightToWork wait for the outcome on screen, and storedCheck and
 * storedDocument read what was saved. Each test sets the adapter up with nfcAdapter before opening
 * the step, because the screen checks for NFC as it opens.
 */
package com.torsarel.precheck.steps.work.biometrics

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.candidateRequest
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.navController
import com.torsarel.precheck.startCandidateService
import com.torsarel.precheck.startCheck
import com.torsarel.precheck.steps.work.RightToWorkStepFragmentArgs
import com.torsarel.precheck.steps.work.RightToWorkStepFragmentDirections
import com.torsarel.rtw.nfc.ShadowChipIsoDep
import com.torsarel.rtw.nfc.chipTag
import com.torsarel.rtw.nfc.model.EMRTDData
import com.torsarel.rtw.nfc.nfcAdapter
import emrtdchip.standin.EmrtdChip
import java.time.Duration
import org.jmrtd.lds.icao.DG1File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The chip step for a passport numbered 123456789, expiring 1 July 2031, of a candidate born on
 * 15 March 1990; its chip is an EmrtdChip made with those details.
 */
@Config(shadows = [ShadowChipIsoDep::class])
class DocumentBiometricsTest : AppTest() {
    /**
     * JUnit makes a new instance for each test, so each test gets its own candidate service, which
     * stopService stops afterwards.
     */
    private val service = startCandidateService(candidateRequest("CHIP1234"))
    private lateinit var activity: MainActivity
    private lateinit var checkId: String

    @After
    fun stopService() = service.stop()

    /**
     * The number and dates match what startWithPassport stores (900315 and 310701 being 15/03/1990
     * and 01/07/2031), so only a changed number makes the chip refuse the screen's details.
     */
    private fun passportChip(number: String = "123456789", commandsBeforeLoss: Int = Int.MAX_VALUE) =
        EmrtdChip(number, "900315", "310701", commandsBeforeLoss = commandsBeforeLoss)

    /** Creates the check and its passport document, and opens the right-to-work screen. */
    private fun startWithPassport() {
        activity = startCheck("CHIP1234")
        // startCheck leaves the name-capture entry on the back stack, and its arguments carry the
        // checkId, requestId and guestToken that the later screens need.
        val args = activity.navController.getBackStackEntry(R.id.nameCaptureStepFragment).arguments!!
        checkId = args.getString("checkId")!!
        // The chip step shows these stored values and hands them to the capture, so passportChip
        // must be built with the same ones.
        RealmService.fetchRealm().executeTransaction { realm ->
            realm.where(PrecheckEntity::class.java).equalTo("checkId", checkId).findFirst()!!.dob = "15/03/1990"
            realm.copyToRealm(DocumentEntity().apply {
                documentId = "passport-1"
                documentType = "PASSPORT"
                documentNumber = "123456789"
                nationality = "GBR"
                expiryDate = "01/07/2031"
            })
        }
        activity.navController.navigate(R.id.rightToWorkStepFragment,
            RightToWorkStepFragmentArgs(checkId, args.getString("requestId")!!, args.getString("guestToken")!!).toBundle())
    }

    /** From the right-to-work screen into its document flow, then to the chip step. */
    private fun openChipStep() {
        // These are read from the right-to-work entry rather than kept, so the helper also works
        // when it is called again after the step has returned there.
        val rtw = activity.navController.getBackStackEntry(R.id.rightToWorkStepFragment).arguments!!
        val requestId = rtw.getString("requestId")!!
        val guestToken = rtw.getString("guestToken")!!
        activity.navController.navigate(RightToWorkStepFragmentDirections.actionRightToWorkStepFragmentToRightToWork(
            checkId, R.id.rightToWorkStepFragment, requestId, guestToken))
        // The tests expect the step to end back on the screen whose id is given first.
        activity.navController.navigate(R.id.biometricCaptureFragment,
            DocumentBiometricsFragmentArgs(R.id.rightToWorkStepFragment, "passport-1", checkId, requestId, guestToken).toBundle())
        idleUntil { text(R.id.docno_text_view) == "123456789" }
    }

    /**
     * Gives null when the view is not in the current layout, so idleUntil conditions can be tested
     * while screens change.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /** Waits for an error dialog, closes it with OK and returns its message. */
    private fun closeDialog(): String {
        // getLatestDialog can still return an earlier, dismissed dialog, hence the isShowing
        // check.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    /** Taps Start reading and, once reader mode is on, holds [chip] (or a tag with no ISO-DEP) to the phone. */
    private fun read(chip: EmrtdChip?) {
        val adapter = nfcAdapter()!!
        click(R.id.start_button)
        // The shadow adapter hands tags only to a reader-mode callback, so the tag is dispatched
        // after reader mode is on.
        idleUntil { adapter.isInReaderMode }
        adapter.dispatchTagDiscovered(chipTag(chip))
    }

    /**
     * Queried afresh on each call, so it sees what the app has committed since the last call.
     */
    private fun storedCheck() = RealmService.fetchRealm().where(PrecheckEntity::class.java)
        .equalTo("checkId", checkId).findFirst()!!

    private fun storedDocument() = storedCheck().rightToWorkDocument

    private fun backOnRightToWork(chipDataMissing: Boolean) {
        idleUntil { activity.navController.currentDestination?.id == R.id.rightToWorkStepFragment }
        // The status view is shown exactly when the document was saved without chip data: true
        // expects VISIBLE and false expects GONE.
        val visibility = if (chipDataMissing) View.VISIBLE else View.GONE
        idleUntil { text(R.id.r2w_title_text_view) == string(R.string.document_added) &&
            activity.findViewById<View>(R.id.biometric_status_view).visibility == visibility }
    }

    @Test
    fun readingTheChipStoresItsDataOnTheDocument() {
        val adapter = nfcAdapter()!!
        startWithPassport()
        openChipStep()
        assertEquals("15/03/1990", text(R.id.dob_text_view))
        assertEquals("01/07/2031", text(R.id.expiry_text_view))
        click(R.id.start_button)
        idleUntil { adapter.isInReaderMode }
        assertEquals(string(R.string.detecting_document), text(R.id.reading_status_view))
        // Taken while the capture screen is still the primary fragment; after a successful read
        // the screen leaves, but this view model still holds the final progress.
        val model = (activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!
            .childFragmentManager.primaryNavigationFragment as DocumentBiometricsFragment).viewModel
        adapter.dispatchTagDiscovered(chipTag(passportChip()))

        backOnRightToWork(chipDataMissing = false)
        assertEquals(100, model.progress.value)
        assertFalse(adapter.isInReaderMode)
        val document = storedDocument()!!
        assertEquals("passport-1", document.documentId)
        // biometricData holds the EMRTDData that was read, as JSON; the DG1 inside it carries the
        // passport's MRZ.
        val data = jacksonObjectMapper().readValue<EMRTDData>(document.biometricData!!)
        assertEquals("123456789", DG1File(data.dg1File!!.inputStream()).mrzInfo.documentNumber)
        assertNull(data.dg3File)
        assertEquals(false, storedCheck().biometricsSkipped)

        // Next on the chip step of the document already attached saves it again and keeps it.
        openChipStep()
        click(R.id.next_button)
        // The status view stays hidden, so the chip data from the first read is kept.
        backOnRightToWork(chipDataMissing = false)
        assertEquals("passport-1", storedDocument()!!.documentId)
    }

    @Test
    fun chipRefusingTheDetailsOffersEachDetailToEdit() {
        nfcAdapter()
        startWithPassport()
        openChipStep()
        for ((button, screen) in listOf(R.id.dob_button_biometrics to R.id.dateOfBirthEditFragment,
                R.id.docno_button to R.id.documentNumberEditFragment,
                R.id.expiry_button to R.id.documentExpirationDateEditFragment)) {
            // Runs main-thread work delayed by up to two seconds, such as work the previous
            // attempt scheduled, before each read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The number differs from the one the screen holds, so the chip refuses access and
            // every pass gets the wrong-details dialog.
            read(passportChip(number = "987654321"))
            assertEquals(string(R.string.biometrics_doc_fields_incorrect, string(R.string.document_realm_passport)), closeDialog())
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.editDetailsDisplay).visibility)
            click(button)
            idleUntil { activity.navController.currentDestination?.id == screen }
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { text(R.id.docno_text_view) == "123456789" }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.editDetailsDisplay).visibility)
        }
    }

    @Test
    fun withoutNfcTheDocumentIsSavedWithoutChipData() {
        nfcAdapter(present = false)
        startWithPassport()
        openChipStep()
        // With no hardware, the dialog appears as the step opens, before Start is pressed, and OK
        // saves the document without chip data.
        assertEquals("This device does not support NFC.", closeDialog())
        backOnRightToWork(chipDataMissing = true)
        assertNull(storedDocument()!!.biometricData)

        // With hardware present but switched off, the step opens normally and only pressing Start
        // reports the problem.
        nfcAdapter(enabled = false)
        openChipStep()
        click(R.id.start_button)
        assertEquals("Enable NFC on the device and try again.", closeDialog())
    }

    @Test
    fun tagThatIsNoPassportOrIsLostShowsWhatFailed() {
        nfcAdapter()
        startWithPassport()
        openChipStep()
        // A tag with only NFC-A has no ISO-DEP, so the screen reports that it is not a passport.
        read(null)
        assertEquals("Error reading tag. The scanned tag may not be a valid passport.", closeDialog())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // With commandsBeforeLoss = 8 the read fails after it has begun; the message is the
        // failure text, a blank line and then the capture steps.
        read(passportChip(commandsBeforeLoss = 8))
        val steps = string(R.string.biometrics_capture_steps, string(R.string.document_realm_passport))
        assertEquals(string(R.string.biometrics_capture_failed) + "\n\n" + steps, closeDialog())
    }

    @Test
    fun cancelStopsReadingAndNextSavesWithoutChipData() {
        val adapter = nfcAdapter()!!
        startWithPassport()
        openChipStep()
        click(R.id.start_button)
        idleUntil { adapter.isInReaderMode }
        // Thirty seconds without a tag do not end the read: the button still offers Cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(string(R.string.cancel_reading), text(R.id.start_button))
        click(R.id.start_button)
        idleUntil { !adapter.isInReaderMode && text(R.id.start_button) == string(R.string.start_reading) }

        // After cancelling, Next saves the document without chip data and marks the check's
        // biometrics as skipped.
        click(R.id.next_button)
        backOnRightToWork(chipDataMissing = true)
        assertNull(storedDocument()!!.biometricData)
        assertEquals(true, storedCheck().biometricsSkipped)
    }
}
