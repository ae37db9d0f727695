/*
 * Backs the right-to-work step. It loads the saved check from Realm on a background coroutine,
 * exposes the chosen document type and a biometrics-skipped flag as LiveData, and moves forward
 * only when a type is set. populateForm opens and refreshes a Realm, hands it to loadDetails, then
 * closes it; loadDetails posts rightToWorkItem and then calls updateBiometricSkipped. advance runs
 * validate, whose result is kept in valid for isValid. An AuthException while fetching the Realm
 * is posted as an AuthInterruption, and retryAction later reruns populateForm or advance.
 */
package com.torsarel.precheck.steps.work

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

class RightToWorkViewModel(override val checkId: String, override val requestId: String, override val guestToken: String) :
    ViewModel(), PrecheckStepViewModel, LocalAuthViewModel {

    /**
     * Set only by validate, so isValid reports false until validate has run at least once.
     */
    private var valid = false
    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData()
    override val navigateForwards = MutableLiveData<Event<Boolean>>()
    override val navigateBackwards = MutableLiveData<Event<Boolean>>()

    /**
     * Null means no document has been chosen; validate and isTouched both test this value.
     */
    val rightToWorkItem = MutableLiveData<RightToWorkDocumentType?>()
    /**
     * Carries the string resource id of the missing-document message.
     */
    val rightToWorkItemError = MutableLiveData<Event<Int>>()

    /**
     * Null while unknown or for non-passport types; true when a passport or Irish passport card
     * has no biometric data, false when it has some.
     */
    val biometricsSkipped = MutableLiveData<Boolean>(false)


    /**
     * Resets valid to true on each call, so a type chosen after an earlier failure passes the next
     * time.
     */
    override fun validate() {
        valid = true
        if (rightToWorkItem.value == null){
            valid = false
            rightToWorkItemError.postValue(Event(R.string.right_to_work_not_attached_error))
        }
    }

    override fun isValid() = valid

    override fun isTouched() = (rightToWorkItem.value != null)

    override fun advance() {
        viewModelScope.launch(Dispatchers.IO){
            validate()
            if (!isValid()){
                return@launch
            }
            // Holds the loading flag for UI_DELAY before posting the navigation event; a failed
            // validation returns earlier and leaves loading untouched.
            loading.postValue(true)
            delay(UI_DELAY)
            loading.postValue(false)
            navigateForwards.postValue(Event(true))
        }
    }

    override fun populateForm() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            delay(UI_DELAY)
            val realm = try {
                // refresh brings this Realm up to the latest committed state before it is read.
                RealmService.fetchRealm().also { it.refresh() }
            } catch (e: AuthException) {
                // Tags the interruption with POPULATE_FORM so retryAction reruns this method;
                // loading is cleared here because the normal path below is skipped.
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.POPULATE_FORM)))
                loading.postValue(false)
                return@launch
            }
            // use closes the Realm once loadDetails returns or throws.
            realm.use { loadDetails(it) }
            loading.postValue(false)
        }
    }

    private fun loadDetails(realm: Realm) {
        // Expects a row for checkId; if none exists, the !! throws and nothing is posted.
        val check = realm.where(PrecheckEntity::class.java).equalTo("checkId", checkId).findFirst()!!
        // A share code takes precedence: when both a share code and a document are stored,
        // SHARE_CODE is posted.
        if (check.shareCode != null){
            rightToWorkItem.postValue(RightToWorkDocumentType.SHARE_CODE)
        } else {
            val rightToWorkDocument = check.rightToWorkDocument
            if (rightToWorkDocument != null && rightToWorkDocument.documentType != null) {
                val rightToWorkDocumentType =
                    RightToWorkDocumentType.valueOf(rightToWorkDocument.documentType!!)
                rightToWorkItem.postValue(rightToWorkDocumentType)
            } else {
                rightToWorkItem.postValue(null)
            }
        }
        updateBiometricSkipped(check)
    }

    fun updateBiometricSkipped(check: PrecheckEntity) {
        // Posted first so a value from an earlier load is replaced. For example, a passport
        // without biometric data posts null and then true, while any other type leaves null.
        biometricsSkipped.postValue(null)
        val rightToWorkDocument = check.rightToWorkDocument ?: return
        val type = rightToWorkDocument.documentType ?: return
        when (RightToWorkDocumentType.valueOf(type)) {
            RightToWorkDocumentType.PASSPORT,
            RightToWorkDocumentType.IRISH_PASSPORT_CARD -> {
                biometricsSkipped.postValue(rightToWorkDocument.biometricData == null)
            }

            else -> {
                return
            }
        }

    }

    /**
     * Only POPULATE_FORM and ADVANCE are handled; any other action, whether a step action or not,
     * is ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        if (retryableAction is StepRetryableAction) {
            when (retryableAction) {
                StepRetryableAction.POPULATE_FORM -> populateForm()
                StepRetryableAction.ADVANCE -> advance()
                else -> {}
            }
        }
    }

}
