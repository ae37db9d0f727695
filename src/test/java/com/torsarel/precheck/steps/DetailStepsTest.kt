/*
 * Drives the name, contact number, email and date of birth steps through the real activity,
 * navigation graph and storage. open creates a check with startCheck and jumps to the wanted step
 * using the name step's arguments. await then waits until that step's own fragment is attached,
 * its view model's coroutines have finished and openRealms reports none open, so the fields hold
 * their loaded values. Each test types into fields, taps with tap, reads back what was persisted
 * through stored, and often goes back to try another value. The view helpers always read from the
 * current activity, which rotate replaces.
 */
package com.torsarel.precheck.steps

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.textfield.TextInputLayout
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.candidateRequest
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.navController
import com.torsarel.precheck.openRealms
import com.torsarel.precheck.startCandidateService
import com.torsarel.precheck.startCheck
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.google.android.material.R as MaterialR

/** The detail steps as a candidate meets them, from a check created on intro for Jane Mary Smith. */
class DetailStepsTest : AppTest() {
    private val service = startCandidateService(candidateRequest("STEP1234"))
    private lateinit var activity: MainActivity
    /**
     * nav and step are getters, so they follow the new activity after rotate. step is the nav
     * host's primary navigation fragment, which is the step currently shown.
     */
    private val nav get() = activity.navController
    private val step get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment

    @After
    fun stopService() = service.stop()

    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    private fun error(id: Int) = v<TextView>(id).error?.toString()
    private fun string(id: Int) = activity.getString(id)
    private fun type(id: Int, s: String) = v<EditText>(id).setText(s)
    /**
     * Refreshes the realm first so that writes committed since it was last read are visible. Each
     * test creates one check, so the first entity is that check.
     */
    private fun stored() = RealmService.fetchRealm().apply { refresh() }.use { it.where(PrecheckEntity::class.java).findFirst()!! }
    private fun back() = activity.onBackPressedDispatcher.onBackPressed()

    /** Taps an enabled button as a user would, a while after any earlier tap. */
    private fun tap(id: Int) {
        // Waits two seconds of looper time before clicking, so that a tap soon after an earlier
        // one is not swallowed by the one-second debounce shown in DetailRulesTest.
        idleUntil { v<View>(id).isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        v<View>(id).performClick()
    }

    /** Waits for [dest] to be shown with the form its view model loaded. */
    private fun await(dest: Int) {
        // The class name check skips the moment in a transition when the old fragment is still
        // primary but the destination has already changed.
        idleUntil { nav.currentDestination?.id == dest && step?.view?.isAttachedToWindow == true &&
            step!!.javaClass.name == (nav.currentDestination as FragmentNavigator.Destination).className }
        val scope = ((step as LocalAuthFragment<*>).viewModel as ViewModel).viewModelScope
        // The form is loaded once no child job of the view model's scope is still active.
        idleUntil { scope.coroutineContext.job.children.none { it.isActive } }
        shadowOf(Looper.getMainLooper()).idle()
        // Waiting for every realm to close lets the step finish its storage work before stored
        // reads the check.
        idleUntil { openRealms() == 0 }
    }

    /** Recreates the activity as a rotation does; the view models are kept. */
    private fun rotate() {
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate builds a new activity instance, so the only resumed activity afterwards is the
        // one to use.
        activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
    }

    /** Creates the check on intro and opens [dest] with its arguments. */
    private fun open(dest: Int) {
        activity = startCheck("STEP1234")
        // startCheck already leaves the name step on screen. Other steps are opened with its
        // arguments, which carry the ids of the check it created.
        if (dest != R.id.nameCaptureStepFragment)
            nav.navigate(dest, nav.getBackStackEntry(R.id.nameCaptureStepFragment).arguments)
        await(dest)
    }

    @Test
    fun nameIsCheckedStoredAndLeadsToContactNumber() {
        open(R.id.nameCaptureStepFragment)
        assertEquals("Please confirm your name as it appears on your identity documents.", text(R.id.description_text_view))
        assertEquals("Jane Mary Smith", text(R.id.forename_field) + " " + text(R.id.surname_field))

        type(R.id.forename_field, "J4ne")
        tap(R.id.next_button)
        // The letters error appears on the field, and the check below confirms Next did not move
        // away from the name step.
        idleUntil { error(R.id.forename_field) == string(R.string.name_capture_forename_only_letters_error) }
        assertEquals(R.id.nameCaptureStepFragment, nav.currentDestination?.id)

        // Each pair is stored and the test then goes back, so the second pair is typed over fields
        // that the step reloads from storage.
        for ((forename, surname) in listOf("Mary-Jane" to "O’Neil", "Ann Marie" to "D'Arcy")) {
            type(R.id.forename_field, forename)
            type(R.id.surname_field, surname)
            tap(R.id.next_button)
            await(R.id.contactNumberStepFragment)
            assertEquals(forename to surname, stored().forename to stored().surname)
            back()
            await(R.id.nameCaptureStepFragment)
        }
    }

    /** Opens the country code list, filters it with [digits] and picks [item]. */
    private fun chooseCountryCode(digits: String, item: String) {
        val field = v<AutoCompleteTextView>(R.id.autocomplete_country_code)
        // The field is focused and emptied first so that tapping it opens the full list before the
        // digits filter it.
        field.requestFocus()
        field.setText("")
        tap(R.id.autocomplete_country_code)
        digits.forEach { field.text.append(it) }
        // Fewer than five entries means the typed digits have narrowed the list. The exact label
        // is then selected and completed, and the field keeps only the code, as the assertion
        // after the call shows.
        idleUntil { field.isPopupShowing && field.adapter.count < 5 }
        field.listSelection = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == item }
        field.performCompletion()
    }

    @Test
    fun contactNumberIsCheckedStoredAndLeadsToEmail() {
        open(R.id.contactNumberStepFragment)
        assertEquals("+44 7700900123", text(R.id.autocomplete_country_code) + " " + text(R.id.phone_entry_box))

        // The request's number is in the range kept for drama, which libphonenumber refuses.
        tap(R.id.next_button)
        idleUntil { error(R.id.phone_entry_box) == string(R.string.contact_number_invalid_error) }

        // Each entry holds the list label, the number as typed and the number as stored. The
        // national 0 is dropped, so "07911 123456" with "+44" is stored as "+447911123456".
        for ((item, number, full) in listOf(Triple("+44 (United Kingdom)", "07911 123456", "+447911123456"),
                Triple("+33 (France)", "0612345678", "+33612345678"))) {
            val code = item.substringBefore(" ")
            chooseCountryCode(code.drop(1), item)
            assertEquals(code, text(R.id.autocomplete_country_code))
            type(R.id.phone_entry_box, number)
            tap(R.id.next_button)
            await(R.id.emailStepFragment)
            assertEquals(full, stored().contactNumber)
            back()
            await(R.id.contactNumberStepFragment)
            // After going back, the stored number is shown split between the two fields, and their
            // concatenation equals the stored value.
            assertEquals(full, text(R.id.autocomplete_country_code) + text(R.id.phone_entry_box))
        }
        // A code typed directly rather than picked from the list is still checked, and "+999" is
        // refused.
        type(R.id.autocomplete_country_code, "+999")
        tap(R.id.next_button)
        idleUntil { error(R.id.autocomplete_country_code) == string(R.string.country_code_invalid_error) }
        assertEquals(R.id.contactNumberStepFragment, nav.currentDestination?.id)
    }

    @Test
    fun emailIsCheckedStoredAndLeadsToDateOfBirth() {
        open(R.id.emailStepFragment)
        assertEquals("jane.smith@example.com", text(R.id.email_entry_box))

        type(R.id.email_entry_box, "")
        tap(R.id.next_button)
        idleUntil { error(R.id.email_entry_box) == string(R.string.email_required_error) }

        // A plus tag and a multi-part domain are both accepted.
        for (email in listOf("ann@example.org", "o.neil+jobs@mail.example.co.uk")) {
            type(R.id.email_entry_box, email)
            tap(R.id.next_button)
            await(R.id.dateOfBirthStepFragment)
            assertEquals(email, stored().email)
            back()
            await(R.id.emailStepFragment)
        }
    }

    /** Types [digits] one by one into the date field, through its input mask. */
    private fun typeDate(digits: String) {
        // The field is cleared first so that the mask starts from empty for each date.
        type(R.id.dob_field, "")
        digits.forEach { v<EditText>(R.id.dob_field).text.append(it) }
    }

    @Test
    fun dateOfBirthIsTypedOrPickedStoredAndLeadsToPortrait() {
        open(R.id.dateOfBirthStepFragment)
        assertEquals("Please enter your date of birth.", text(R.id.description_text_view))

        val tooYoung = LocalDate.now().minusYears(10).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // The dividers are stripped so that only digits are typed, and the mask must put them back
        // to match the formatted date.
        typeDate(tooYoung.replace("/", ""))
        assertEquals(tooYoung, text(R.id.dob_field))
        tap(R.id.next_button)
        idleUntil { error(R.id.dob_field) == string(R.string.dob_sixteen_years_error) }

        typeDate("15031990")
        // Rotating after typing checks that the entered date survives recreation, because the view
        // model is kept.
        rotate()
        await(R.id.dateOfBirthStepFragment)
        assertEquals("15/03/1990", text(R.id.dob_field))
        tap(R.id.next_button)
        idleUntil { nav.currentDestination?.id == R.id.portraitCaptureStepFragment }
        assertEquals("15/03/1990", stored().dob)
        back()
        await(R.id.dateOfBirthStepFragment)

        // The end icon opens a date picker, which is added to the step's parent fragment manager
        // under the tag "dob_date_picker".
        v<TextInputLayout>(R.id.dob_field_wrapper).findViewById<View>(MaterialR.id.text_input_end_icon).performClick()
        idleUntil { step!!.parentFragmentManager.findFragmentByTag("dob_date_picker") != null }
        val picker = (step!!.parentFragmentManager.findFragmentByTag("dob_date_picker") as DialogFragment).requireDialog()
        // The header toggle switches the picker to text entry. "02/01/1970" typed there comes back
        // as "01/02/1970" in the dd/MM/yyyy field, so the picker reads the month first.
        picker.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle).performClick()
        picker.findViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date).editText!!.setText("02/01/1970")
        picker.findViewById<View>(MaterialR.id.confirm_button).performClick()
        idleUntil { text(R.id.dob_field) == "01/02/1970" }
        tap(R.id.next_button)
        idleUntil { nav.currentDestination?.id == R.id.portraitCaptureStepFragment }
        assertEquals("01/02/1970", stored().dob)
    }

    @Test
    fun editScreensFromReviewSaveOrCancel() {
        // The overview opens with the name step's arguments, so it shows the check that startCheck
        // created.
        open(R.id.overviewFragment)
        idleUntil { text(R.id.name_text_view) == "Jane Mary Smith" }

        tap(R.id.name_button)
        await(R.id.nameCaptureEditFragment)
        // An edit screen relabels the buttons Save and Cancel and hides the step progress
        // indicator.
        assertEquals("Save Cancel", text(R.id.next_button) + " " + text(R.id.back_button))
        assertEquals(View.GONE, v<View>(R.id.step_progress_indicator).visibility)
        type(R.id.forename_field, "Ann")
        tap(R.id.back_button)
        await(R.id.overviewFragment)
        // Cancel leaves the stored forename as it was, even though "Ann" had been typed.
        assertEquals("Jane Mary", stored().forename)

        // Each entry is the overview button, its edit destination and the input to give. Next
        // saves and returns to the overview, and the email entry first shows that an invalid
        // address is refused on the edit screen too.
        val edits = listOf(
            Triple(R.id.name_button, R.id.nameCaptureEditFragment) { type(R.id.forename_field, "Ann"); type(R.id.surname_field, "Lee") },
            Triple(R.id.contact_number_button, R.id.contactNumberEditFragment) { type(R.id.phone_entry_box, "07911 123456") },
            Triple(R.id.email_button, R.id.emailEditFragment) {
                type(R.id.email_entry_box, "ann@")
                tap(R.id.next_button)
                idleUntil { error(R.id.email_entry_box) == string(R.string.email_invalid_error) }
                type(R.id.email_entry_box, "ann@example.org")
            },
            Triple(R.id.dob_button, R.id.dateOfBirthEditFragment) { typeDate("15031990") },
        )
        for ((button, dest, answer) in edits) {
            tap(button)
            await(dest)
            answer()
            tap(R.id.next_button)
            await(R.id.overviewFragment)
        }
        val shown = listOf(R.id.name_text_view, R.id.contact_number_text_view, R.id.email_text_view, R.id.dob_text_view)
        // The overview shows the number as code, a space and the local part, while storage keeps
        // it with no space.
        idleUntil { shown.map(::text) == listOf("Ann Lee", "+44 7911123456", "ann@example.org", "15/03/1990") }
        assertEquals(listOf("Ann", "Lee", "+447911123456", "ann@example.org", "15/03/1990"),
            stored().run { listOf(forename, surname, contactNumber, email, dob) })
    }
}
