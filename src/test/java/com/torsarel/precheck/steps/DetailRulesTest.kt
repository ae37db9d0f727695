/*
 * Checks the validation rules of the four detail view models directly, with no screen, and two
 * input helpers on plain views: DateInputMask on an EditText and DebouncedOnClickListener on a
 * View. Each rule test builds a fresh view model with the ids "c", "r" and "g", sets its fields
 * and calls validated. validated returns the error resource ids in the order requested, followed
 * by isValid, so a single list compares every result at once. The date of birth boundaries are
 * computed from today, so the test stays correct on any day.
 */
package com.torsarel.precheck.steps

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.R
import com.torsarel.precheck.common.utilities.DateInputMask
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel
import com.torsarel.precheck.steps.email.EmailViewModel
import com.torsarel.precheck.steps.name.NameCaptureViewModel
import com.torsarel.precheck.steps.phone.ContactNumberViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules behind the detail steps: each view model's validate, and the date field's mask. */
class DetailRulesTest : AppTest() {
    /**
     * The error getters are passed as lambdas so that they are read after the looper is drained,
     * not when the call is written. For example, check(" ", "Smith") gives [forename required,
     * null, false].
     */
    private fun <T : PrecheckStepViewModel> T.validated(vararg errors: () -> Int?): List<Any?> {
        validate()
        // Drains the main looper so that any work validate posts there has set the errors before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return errors.map { it() } + isValid()
    }

    @Test
    fun nameRules() {
        fun check(forename: String?, surname: String?) = NameCaptureViewModel("c", "r", "g").run {
            this.forename.value = forename
            this.surname.value = surname
            validated({ forenameError.value }, { surnameError.value })
        }
        // A blank forename of one space counts as missing, not as a letters error.
        assertEquals(listOf(R.string.name_capture_forename_required_error, null, false), check(" ", "Smith"))
        assertEquals(listOf(R.string.name_capture_forename_only_letters_error, null, false), check("J4ne", "Smith"))
        assertEquals(listOf(null, R.string.name_capture_surname_required_error, false), check("Ann", null))
        assertEquals(listOf(null, R.string.name_capture_surname_only_letters_error, false), check("Ann", "Smith."))
        // Hyphens, spaces and both straight and curly apostrophes are accepted in names.
        assertEquals(listOf(null, null, true), check("Mary-Jane", "O’Neil d'Arcy"))
    }

    @Test
    fun contactNumberRules() {
        fun check(code: String?, number: String?) = ContactNumberViewModel("c", "r", "g").run {
            phoneCountryCode.value = code
            phoneNumber.value = number
            validated({ phoneCountryCodeError.value }, { phoneNumberError.value })
        }
        assertEquals(listOf(null, R.string.contact_number_required_error, false), check("+44", " "))
        // An empty code is reported as missing, while "44" with no plus sign is reported as
        // invalid.
        assertEquals(listOf(R.string.country_code_required_error, null, false), check("", "7911123456"))
        assertEquals(listOf(R.string.country_code_invalid_error, null, false), check("44", "7911123456"))
        // "1" fails the format check. "7700900123" passes the format but is refused as a number.
        // "07911 123456" with its leading 0 and a space is accepted.
        assertEquals(listOf(null, R.string.contact_number_invalid_format_error, false), check("+44", "1"))
        assertEquals(listOf(null, R.string.contact_number_invalid_error, false), check("+44", "7700900123"))
        assertEquals(listOf(null, null, true), check("+44", "07911 123456"))
    }

    @Test
    fun emailRules() {
        fun check(email: String?) = EmailViewModel("c", "r", "g").run {
            this.email.value = email
            validated({ emailError.value })
        }
        assertEquals(listOf(R.string.email_required_error, false), check(null))
        assertEquals(listOf(R.string.email_required_error, false), check(" "))
        assertEquals(listOf(R.string.email_invalid_error, false), check("ann.example.org"))
        assertEquals(listOf(null, true), check("ann@example.org"))
    }

    @Test
    fun dateOfBirthRules() {
        val today = LocalDate.now()
        fun check(dob: String?) = DateOfBirthViewModel("c", "r", "g").run {
            this.dob.value = dob
            validated({ dobFieldError.value })
        }
        // This overload formats a LocalDate as dd/MM/yyyy, so each boundary date is built relative
        // to today.
        fun check(dob: LocalDate) = check(dob.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        assertEquals(listOf(R.string.dob_required_error, false), check(" "))
        // A month written without its leading zero is rejected as invalid.
        assertEquals(listOf(R.string.dob_invalid_error, false), check("15/3/1990"))
        assertEquals(listOf(R.string.dob_future_error, false), check(today.plusDays(1)))
        // Exactly sixteen years ago today passes, and one day later is too young. Exactly 150
        // years ago passes, and one day earlier is too old.
        assertEquals(listOf(R.string.dob_sixteen_years_error, false), check(today.minusYears(16).plusDays(1)))
        assertEquals(listOf(null, true), check(today.minusYears(16)))
        assertEquals(listOf(null, true), check(today.minusYears(150)))
        assertEquals(listOf(R.string.dob_very_old_error, false), check(today.minusYears(150).minusDays(1)))
    }

    @Test
    fun dateInputMaskAddsAndDropsDividers() {
        // Digits are appended one at a time, as a keyboard sends them, so the mask reacts to every
        // single change.
        val field = EditText(RuntimeEnvironment.getApplication()).also { DateInputMask(it).listen() }
        "1503".forEach { field.text.append(it) }
        // Four digits give "15/03/", because a divider is added as soon as the day and then the
        // month are complete.
        assertEquals("15/03/", field.text.toString())
        // Deleting a divider takes the digit before it too.
        field.text.delete(5, 6)
        // Deleting the divider at index 5 of "15/03/" leaves "15/0".
        assertEquals("15/0", field.text.toString())
        field.text.clear()
        // A digit past the tenth character is dropped.
        "150319901".forEach { field.text.append(it) }
        // Eight digits plus two dividers fill all ten characters of dd/MM/yyyy, so the ninth digit
        // "1" is the one that is dropped.
        assertEquals("15/03/1990", field.text.toString())
    }

    @Test
    fun secondTapWithinASecondIsIgnored() {
        var taps = 0
        val button = View(RuntimeEnvironment.getApplication())
        button.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) { taps++ }
        })
        button.performClick()
        button.performClick()
        // The clock is moved 1001 ms past the first tap, so the third tap counts. Only the first
        // and third taps count, which gives 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001))
        button.performClick()
        assertEquals(2, taps)
    }
}
