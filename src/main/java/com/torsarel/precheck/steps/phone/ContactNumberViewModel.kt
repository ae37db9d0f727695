/*
 * Backs the contact number step of a precheck flow, where the phone number is entered as a country
 * code plus a local number. validate checks both parts with CountryCode and libphonenumber.
 * advance saves the joined number to the PrecheckEntity matching checkId in Realm, and
 * populateForm reads it back and splits it into the two fields. Both actions run on an IO
 * coroutine and publish through postValue. If opening Realm raises AuthException, they post an
 * AuthInterruption naming the action so retryAction can run it again.
 */
package com.torsarel.precheck.steps.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.torsarel.precheck.R
import com.torsarel.precheck.UI_DELAY
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.steps.PrecheckStepViewModel
import com.torsarel.precheck.steps.StepRetryableAction

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContactNumberViewModel(
    override val checkId: String,
    override val requestId: String,
    override val guestToken: String
) : ViewModel(), PrecheckStepViewModel, LocalAuthViewModel {
    /**
     * Written only by validate, so it stays false until validate has run and isValid only reflects
     * the most recent call.
     */
    private var valid = false

    /**
     * Holds a string resource id, or null until loadDetails first runs. It is set once, to enter
     * or confirm, and later loads keep that value.
     */
    val autoPopulatedPrompt = MutableLiveData<Int?>(null)

    override val loading = MutableLiveData(false)
    override val authException = MutableLiveData<Event<AuthInterruption>>()
    override val navigateForwards = MutableLiveData<Event<Boolean>>()
    override val navigateBackwards = MutableLiveData<Event<Boolean>>()

    val phoneNumber = MutableLiveData<String>()
    /**
     * The error fields hold string resource ids, and null means no error is shown.
     */
    val phoneNumberError = MutableLiveData<Int?>(null)

    val phoneCountryCode = MutableLiveData<String>()
    val phoneCountryCodeError = MutableLiveData<Int?>(null)

    /**
     * Joins the two parts and removes every space from the result, so "+1" and "555 01" become
     * "+155501".
     */
    private fun getFullPhoneNumber(countryCode: String, phoneNumber: String): String {
        return "${countryCode}${phoneNumber}".replace(" ", "")
    }

    /**
     * The checks run in order: number present, code present, code recognised, then the
     * libphonenumber parse and validity check. It stops at the first failure with valid set to
     * false.
     */
    override fun validate() {
        valid = true

        val phoneNumberStr = this.phoneNumber.value
        val countryCodeStr = this.phoneCountryCode.value

        // isNullOrBlank counts a whitespace-only entry as missing.
        if (phoneNumberStr.isNullOrBlank()) {
            this.phoneNumberError.postValue(R.string.contact_number_required_error)
            this.valid = false
            return
        }
        this.phoneNumberError.postValue(null)

        if (countryCodeStr.isNullOrBlank()) {
            this.phoneCountryCodeError.postValue(R.string.country_code_required_error)
            this.valid = false
            return
        }

        // A null from fromCodeString means the code text is not one CountryCode recognises.
        CountryCode.fromCodeString(countryCodeStr) ?: run {
            this.phoneCountryCodeError.postValue(R.string.country_code_invalid_error)
            this.valid = false
            return
        }

        this.phoneCountryCodeError.postValue(null)

        // Prepend the country code and drop a single leading 0 from the number.
        val phoneFull = getFullPhoneNumber(countryCodeStr, phoneNumberStr.removePrefix("0"))

        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // With a null default region, libphonenumber only accepts a string that carries its
            // own international prefix. Anything else throws NumberParseException, which is
            // reported as a format error rather than an invalid number.
            val phoneNumber = phoneUtil.parse(phoneFull, null)
            if (!phoneUtil.isValidNumber(phoneNumber)) {
                this.phoneNumberError.postValue(R.string.contact_number_invalid_error)
                this.valid = false
                return
            }
        } catch (e: NumberParseException) {
            this.phoneNumberError.postValue(R.string.contact_number_invalid_format_error)
            this.valid = false
            return
        }
    }

    override fun isValid(): Boolean = valid

    override fun isTouched(): Boolean {
        // Any value counts as touched, including an empty string.
        return phoneNumber.value != null
    }

    override fun advance() {
        // validate runs inside the coroutine, so when it fails the method returns before loading
        // is shown, with only the error fields posted.
        viewModelScope.launch(Dispatchers.IO) {
            validate()
            if (!isValid()) return@launch

            loading.postValue(true)
            delay(UI_DELAY)

            val realm = try {
                RealmService.fetchRealm().apply {
                    // Refresh brings this instance up to date before the entity is read.
                    refresh() // Sync realm before reading.
                }
            } catch (ex: AuthException) {
                authException.postValue(
                    Event(
                        AuthInterruption(
                            ex,
                            StepRetryableAction.ADVANCE
                        )
                    )
                )
                loading.postValue(false)
                return@launch
            }

            // use closes the Realm when saveDetails returns or throws, and navigation is posted
            // only after saving completes.
            realm.use { saveDetails(it) }

            loading.postValue(false)
            navigateForwards.postValue(Event(true))
        }
    }

    override fun populateForm() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            delay(UI_DELAY)

            val realm = try {
                RealmService.fetchRealm().apply {
                    refresh() // Sync realm before reading.
                }
            } catch (ex: AuthException) {
                authException.postValue(
                    Event(
                        AuthInterruption(
                            ex,
                            StepRetryableAction.POPULATE_FORM
                        )
                    )
                )
                loading.postValue(false)
                return@launch
            }

            realm.use { loadDetails(it) }

            loading.postValue(false)
        }
    }

    /**
     * Requires a PrecheckEntity with this checkId, since the !! throws otherwise. The stored
     * string is built the same way validate built it, including dropping one leading 0.
     */
    private fun saveDetails(realm: Realm) {
        val check =
            realm.where(PrecheckEntity::class.java).equalTo(PrecheckEntity::checkId.name, checkId)
                .findFirst()!!
        val phoneNumberStr = this.phoneNumber.value
            ?: throw RuntimeException("Contact number should not be null.")
        val countryCodeStr = this.phoneCountryCode.value
            ?: throw RuntimeException("Country code should not be null.")
        val fullPhoneNumber = getFullPhoneNumber(countryCodeStr, phoneNumberStr.removePrefix("0"))

        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // This is only a format guard, and the validity check from validate is not repeated
            // here.
            phoneUtil.parse(fullPhoneNumber, null)
        } catch (e: NumberParseException) {
            throw RuntimeException("Could not parse contact number.", e)
        }

        realm.executeTransaction {
            check.contactNumber = fullPhoneNumber
        }
    }

    private fun loadDetails(realm: Realm) {
        val check =
            realm.where(PrecheckEntity::class.java).equalTo(PrecheckEntity::checkId.name, checkId)
                .findFirst()!!

        if (autoPopulatedPrompt.value == null) {
            autoPopulatedPrompt.postValue(
                if (check.contactNumber.isNullOrBlank()) {
                    R.string.enter
                } else {
                    R.string.confirm
                }
            )
        }

        // When fromPhoneNumber finds no code, the UNITEDKINGDOM code is assumed and only a leading
        // 0 is removed from the original string, so "0770 09" gives "770 09" with its space kept.
        // When a code is found, its code string is removed from the space-free number instead.
        check.contactNumber?.let { phoneNumberStr ->
            val noWhitespaceNum = phoneNumberStr.replace(" ", "")
            val countryCode = CountryCode.fromPhoneNumber(noWhitespaceNum)
            val code: String?
            val extractedNum: String
            if (countryCode == null) {
                this.phoneCountryCode.postValue(CountryCode.UNITEDKINGDOM.code)
                code = CountryCode.UNITEDKINGDOM.code
                extractedNum = phoneNumberStr.removePrefix("0")
            } else {
                this.phoneCountryCode.postValue(countryCode.code)
                code = countryCode.code
                extractedNum = noWhitespaceNum.removePrefix(code)
            }

            this.phoneNumber.postValue(extractedNum)
        }
    }

    override fun retryAction(retryableAction: RetryableAction) {
        // Only a StepRetryableAction is replayed, typically the one recorded in the
        // AuthInterruption posted by advance or populateForm.
        if (retryableAction !is StepRetryableAction) return

        when (retryableAction) {
            StepRetryableAction.POPULATE_FORM -> populateForm()
            StepRetryableAction.ADVANCE -> advance()
            else -> {
                // Nothing to do
            }
        }
    }
}
