/*
 * Backs a name-entry step: forename and surname are held in LiveData, checked by validate, saved
 * by advance to the PrecheckEntity matching checkId in a Realm, and read back by populateForm.
 * Both advance and populateForm run on the IO dispatcher inside viewModelScope, so they update
 * LiveData with postValue, and they set loading before working and clear it on every exit. If
 * fetching the Realm throws AuthException, an AuthInterruption carrying the matching
 * StepRetryableAction is posted, and retryAction can later rerun that same method.
 */
package com.torsarel.precheck.steps.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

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

class NameCaptureViewModel(override val checkId: String, override val requestId: String, override val guestToken: String) : ViewModel(), PrecheckStepViewModel, LocalAuthViewModel {
    /**
     * Only validate sets this and only isValid reads it, so isValid reports the last validate
     * result, or false before any call.
     */
    private var valid: Boolean = false

    /**
     * Holds a string resource id, posted by loadDetails only while no prompt is set yet.
     */
    val autoPopulatedPrompt = MutableLiveData<Int?>(null)
    override val loading = MutableLiveData(false)
    override val authException = MutableLiveData<Event<AuthInterruption>>()
    override val navigateForwards = MutableLiveData<Event<Boolean>>()
    override val navigateBackwards = MutableLiveData<Event<Boolean>>()

    val forename = MutableLiveData<String?>()
    val forenameError = MutableLiveData<Int?>(null)
    val surname = MutableLiveData<String?>(null)
    val surnameError = MutableLiveData<Int?>(null)
    /**
     * Both parts are joined with one space even when a part is null, so forename "Ann" with a null
     * surname gives "Ann ".
     */
    val fullName = forename.combineWith(surname) { forename, surname ->
        "${forename ?: ""} ${surname ?: ""}"
    }

    /**
     * An empty string still counts as touched; only null in both fields means untouched.
     */
    override fun isTouched(): Boolean =
        forename.value != null || surname.value != null

    /**
     * Checks run in a fixed order (forename blank, forename characters, surname blank, surname
     * characters) and stop at the first failure, so each call posts at most one new error;
     * forename "Jo3" posts the letters error and leaves surnameError as it was.
     */
    override fun validate() {
        valid = true
        val currentForename = forename.value
        if (currentForename.isNullOrBlank()) {
            forenameError.postValue(R.string.name_capture_forename_required_error)
            valid = false
            return
        } else {
            forenameError.postValue(null)
        }

        // Only a non-blank forename gets here, so the smart cast lets all iterate it.
        if (!currentForename.all { isNameChar(it) }) {
            forenameError.postValue(R.string.name_capture_forename_only_letters_error)
            valid = false
            return
        } else {
            forenameError.postValue(null)
        }

        val currentSurname = surname.value
        if (currentSurname.isNullOrBlank()) {
            surnameError.postValue(R.string.name_capture_surname_required_error)
            valid = false
            return
        } else {
            surnameError.postValue(null)
        }

        if (!currentSurname.all { isNameChar(it) }) {
            surnameError.postValue(R.string.name_capture_surname_only_letters_error)
            valid = false
            return
        } else {
            surnameError.postValue(null)
        }
    }

    /**
     * Both the typographic and the plain apostrophe pass, so "O’Neil" and "O'Neil" are accepted
     * while "Ann." is rejected.
     */
    private fun isNameChar(char: Char): Boolean {
        // Allow all alphabetic chars, spaces, hyphens and apostrophes
        return char.isLetter() || char in " -’'"
    }

    override fun isValid(): Boolean {
        return valid
    }

    override fun advance() {
        viewModelScope.launch(Dispatchers.IO) {
            // Validate before saving
            validate()

            // validate ran on this same thread and set valid directly, so this check sees its
            // result even though the error texts are only posted.
            if (!isValid()) {
                return@launch
            }

            // Show the loading indicator
            loading.postValue(true)

            // Short delay after showing the loading indicator
            delay(UI_DELAY)

            // refresh brings this Realm instance up to the latest committed data before it is
            // queried.
            val realm = try {
                RealmService.fetchRealm().apply {
                    refresh()
                }
            } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
                loading.postValue(false)
                return@launch
            }

            // use closes the Realm after saving, even if saveDetails throws.
            realm.use { saveDetails(it) }

            loading.postValue(false)
            // Forward navigation is posted only once the write transaction has returned.
            navigateForwards.postValue(Event(true))
        }
    }

    override fun populateForm() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)

            // Short delay after showing the loading indicator
            delay(UI_DELAY)

            val realm = try {
                RealmService.fetchRealm().apply {
                    refresh()
                }
            } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.POPULATE_FORM)))
                loading.postValue(false)
                return@launch
            }

            realm.use { loadDetails(it) }

            loading.postValue(false)
        }
    }

    private fun saveDetails(realm: Realm) {
        // findFirst()!! requires a PrecheckEntity with this checkId to exist already; otherwise it
        // throws NullPointerException.
        val precheckEntity = realm.where(PrecheckEntity::class.java).equalTo("checkId", checkId).findFirst()!!
        // Write to the local database
        realm.executeTransaction {
            precheckEntity.forename = forename.value
            precheckEntity.surname = surname.value
        }
    }

    private fun loadDetails(realm: Realm) {
        val precheckEntity = realm.where(PrecheckEntity::class.java).equalTo("checkId", checkId).findFirst()!!
        // Prompt to enter the name if none is stored yet, otherwise to confirm it
        if (autoPopulatedPrompt.value == null) {
            // A stored forename "Ann" with a blank surname selects R.string.confirm; only both
            // blank or null selects R.string.enter.
            autoPopulatedPrompt.postValue(if(precheckEntity.forename.isNullOrBlank() && precheckEntity.surname.isNullOrBlank()) R.string.enter else R.string.confirm)
        }
        // Posting the stored values replaces whatever is currently in the fields.
        forename.postValue(precheckEntity.forename)
        surname.postValue(precheckEntity.surname)
    }

    override fun retryAction(retryableAction: RetryableAction) {
        // Retry requests of any other RetryableAction type are ignored.
        if (retryableAction is StepRetryableAction) {
            when (retryableAction) {
                StepRetryableAction.POPULATE_FORM -> {
                    populateForm()
                }
                StepRetryableAction.ADVANCE -> {
                    advance()
                }
                else -> {
                }
            }
        }
    }

    // Recomputes the result whenever either source changes
    private fun <T, K, R> LiveData<T>.combineWith(liveData: LiveData<K>, block: (T?, K?) -> R): LiveData<R> {
        // Each source triggers a recompute with both current values, so a change to either
        // refreshes the result; before either emits, the result has no value.
        val result = MediatorLiveData<R>()
        result.addSource(this) {
            result.value = block(this.value, liveData.value)
        }
        result.addSource(liveData) {
            result.value = block(this.value, liveData.value)
        }
        return result
    }
}
