/*
 * Backs the email step of a precheck: the entered address lives in the email LiveData, is checked
 * by validate, and is loaded from or saved to the PrecheckEntity whose checkId matches.
 * populateForm and advance both run on Dispatchers.IO, which is why state changes go through
 * postValue, and loading stays true around the Realm work. If opening Realm throws AuthException,
 * an AuthInterruption tagged POPULATE_FORM or ADVANCE is posted so that retryAction can later
 * re-run the interrupted step.
 */
package com.torsarel.precheck.steps.email

import android.util.Patterns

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
import com.torsarel.precheck.steps.StepRetryableAction.ADVANCE
import com.torsarel.precheck.steps.StepRetryableAction.POPULATE_FORM

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmailViewModel(
	override val checkId: String,
	override val requestId: String,
	override val guestToken: String
) : ViewModel(), PrecheckStepViewModel, LocalAuthViewModel {
    override val loading = MutableLiveData(false)
    override val authException = MutableLiveData<Event<AuthInterruption>>()
    override val navigateForwards = MutableLiveData<Event<Boolean>>()
    override val navigateBackwards = MutableLiveData<Event<Boolean>>()
    val autoPopulatedPrompt = MutableLiveData<Int?>(null)

    /**
     * Holds the result of the last validate call only; isValid never re-checks the email itself.
     */
    private var valid = false

    val email = MutableLiveData<String>()

    val emailError = MutableLiveData<Int?>(null)

    /**
     * True as soon as email holds any value, even an empty string, but false if loading posted a
     * null email.
     */
    override fun isTouched(): Boolean = email.value != null

    override fun isValid(): Boolean = valid

    override fun validate() {
        valid = true

        // let is inline, so this return exits validate itself. A blank or null email therefore
        // reports "required" and skips the format check.
        email.value.let {
            if (it == null || it.isBlank()) {
                emailError.postValue(R.string.email_required_error)
                valid = false
                return
            } else {
                emailError.postValue(null)
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(it).matches()) {
                emailError.postValue(R.string.email_invalid_error)
                valid = false
            } else {
                emailError.postValue(null)
            }
        }
    }

    override fun advance() {
        viewModelScope.launch(Dispatchers.IO) {
            validate()
            // Validation failure stops before loading is shown or Realm is touched, so no save and
            // no navigation happen.
            if (!isValid()) return@launch

            loading.postValue(true)

            delay(UI_DELAY)

            val realm: Realm
            try {
                realm = RealmService.fetchRealm()
                realm.refresh()
            } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, ADVANCE)))
                loading.postValue(false)
                return@launch
            }

            // use closes the Realm after saving, even if saveDetails throws.
            realm.use { saveDetails(it) }

            loading.postValue(false)

            // Navigation is signalled only after the save transaction has returned.
            navigateForwards.postValue(Event(true))
        }
    }

    override fun populateForm() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)

            delay(UI_DELAY)

            val realm: Realm
            try {
                realm = RealmService.fetchRealm()
                realm.refresh()
            } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, POPULATE_FORM)))
                loading.postValue(false)
                return@launch
            }

            realm.use { loadDetails(it) }

            loading.postValue(false)
        }
    }

    private fun saveDetails(realm: Realm) {
        // Requires a PrecheckEntity with this checkId to exist; otherwise the !! throws
        // NullPointerException.
        val entity = realm.where(PrecheckEntity::class.java)
            .equalTo("checkId", checkId)
            .findFirst()!!

        realm.executeTransaction {
            entity.email = email.value
        }
    }

    private fun loadDetails(realm: Realm) {
        val entity = realm.where(PrecheckEntity::class.java)
            .equalTo("checkId", checkId)
            .findFirst()!!

        // Only a load that finds the prompt still null picks it: "enter" when the stored email is
        // empty or blank, "confirm" when one exists. Later loads keep that choice.
        if (autoPopulatedPrompt.value == null) {
            if (entity.email.isNullOrBlank()) {
                autoPopulatedPrompt.postValue(R.string.enter)
            } else {
                autoPopulatedPrompt.postValue(R.string.confirm)
            }
        }

        // Posts the stored email even when null, which leaves isTouched false.
        email.postValue(entity.email)
    }

    override fun retryAction(retryableAction: RetryableAction) {
        when(retryableAction) {
            is StepRetryableAction -> when(retryableAction) {
                POPULATE_FORM -> populateForm()
                ADVANCE -> advance()
                else -> {}
            }
        }
    }
}
