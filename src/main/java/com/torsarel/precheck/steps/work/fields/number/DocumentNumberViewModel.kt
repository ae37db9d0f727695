/*
 * A view model for one document-check step that collects a document number, checks it against a
 * pattern chosen by the document's nationality, and saves it on the current DocumentEntity in
 * Realm. populateForm loads the stored number into documentNumber on an IO coroutine, and advance
 * validates and then saves before posting forward navigation. validate reads the nationality
 * through getNationality, which opens its own realm apart from the one advance opens for saving.
 * When fetching a realm throws AuthException, an AuthInterruption with the matching
 * StepRetryableAction is posted so that retryAction can rerun advance or populateForm.
 */
package com.torsarel.precheck.steps.work.fields.number

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torsarel.precheck.R
import com.torsarel.precheck.UI_DELAY
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.steps.PrecheckDocumentStepComponentViewModel
import com.torsarel.precheck.steps.StepRetryableAction
import com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel.Companion.NATIONALITY_ID_BRITISH
import com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel.Companion.NATIONALITY_ID_IRISH

import io.realm.Realm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocumentNumberViewModel(override val checkId: String) : PrecheckDocumentStepComponentViewModel(), LocalAuthViewModel {
    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData()
    val navigateForwards = MutableLiveData<Event<Boolean>>()
    val navigateBackwards = MutableLiveData<Event<Boolean>>()
    val documentNumber = MutableLiveData<String>()
    val documentNumberFieldError = MutableLiveData<Int?>()
    /**
     * Written by validate and read by advance straight after it on the same coroutine.
     */
    var valid = false

    /**
     * A nationality other than the two handled always gives false, which validate reports as an
     * invalid number.
     */
    fun validDocNumber(nationality: String, docNumber: String) = when (nationality) {
        // An optional letter then 8 or 9 digits: "A12345678" and "123456789" match, but
        // "AB12345678" does not.
        NATIONALITY_ID_BRITISH -> docNumber.matches(Regex("[a-zA-Z]?\\d{8,9}"))
        // One or two letters then 7 or 8 digits: "AB1234567" matches and "A1234567" matches, but
        // "1234567" does not.
        NATIONALITY_ID_IRISH -> docNumber.matches(Regex("[a-zA-Z]{1,2}\\d{7,8}"))
        else -> false
    }

    /**
     * Checks run in order (required, length, nationality, pattern), and the first failure posts
     * its string resource and stops with valid still false. postValue is used because advance
     * calls this off the main thread. If getNationality returns null, validation stops with no
     * field error posted.
     */
    fun validate() {
        valid = false

        // Validate the document number field
        if (documentNumber.value.isNullOrEmpty()) {
            documentNumberFieldError.postValue(R.string.document_number_required_error)
            return
        } else if (documentNumber.value!!.length !in 8..10) {
            // The lengths that validDocNumber's patterns can match.
            documentNumberFieldError.postValue(R.string.document_number_invalid_length_error)
            return
        }

        // Get the nationality (to determine regex)
        val nationality = getNationality() ?: return

        // Validate the document number with the retrieved nationality
        if (!validDocNumber(nationality, documentNumber.value!!)) {
            documentNumberFieldError.postValue(R.string.document_number_invalid_error)
            return
        }

        // If it gets to here, all validation passed
        valid = true
        documentNumberFieldError.postValue(null)
    }

    fun advance() {
        // Runs on IO because validate and saveDetails both do blocking Realm reads.
        viewModelScope.launch(Dispatchers.IO) {
            validate()
            if (!valid) return@launch

            // Show loading spinner while fetching and saving data
            loading.postValue(true)
            // Brief pause before opening the realm
            delay(UI_DELAY);
            val realm = try {
                RealmService.fetchRealm().also {
                    // refresh brings this realm up to the latest committed data before it is
                    // queried.
                    it.refresh()
                }
            } catch (authException: AuthException) {
                this@DocumentNumberViewModel.authException.postValue(
                    Event(AuthInterruption(
                        authException,
                        StepRetryableAction.ADVANCE
                    ))
                )
                loading.postValue(false)
                // No navigation happens, and loading is cleared, so the screen waits for the
                // ADVANCE retry.
                return@launch
            }
            // use closes the realm after saving, even if saveDetails throws.
            realm.use { saveDetails(it) }
            loading.postValue(false)
            // Posted only after the save transaction has finished.
            navigateForwards.postValue(Event(true))
        }

    }

    /**
     * Reports a realm auth failure as an ADVANCE retry, because validate is reached from advance.
     */
    fun getNationality(): String? {
        val realm = try {
            RealmService.fetchRealm().also {
                it.refresh()
            }
        } catch (authException: AuthException) {
            this@DocumentNumberViewModel.authException.postValue(
                Event(AuthInterruption(
                    authException,
                    StepRetryableAction.ADVANCE
                ))
            )
            return null
        }

        // Get the document
        val document = realm.where(DocumentEntity::class.java)
            .equalTo("documentId", currentDocumentId!!)
            .findFirst()!!

        // also reads nationality before closing, since a managed Realm object's fields cannot be
        // read once its realm is closed.
        return document.nationality.also { realm.close() }

    }

    fun populateForm() {
        viewModelScope.launch(Dispatchers.IO) {
            // Show loading spinner while fetching data
            loading.postValue(true)
            // Brief pause before opening the realm
            delay(UI_DELAY);
            val realm = try {
                RealmService.fetchRealm().also {
                    it.refresh()
                    // The instruction text is worked out from the refreshed realm before that
                    // realm is handed to loadDetails.
                    instructionSubstituteText.postValue(getDocTypeText(it))
                }
            } catch (authException: AuthException) {
                this@DocumentNumberViewModel.authException.postValue(
                    Event(AuthInterruption(
                        authException,
                        StepRetryableAction.POPULATE_FORM
                    ))
                )
                loading.postValue(false)
                return@launch
            }
            // use closes the realm once the stored number has been posted.
            realm.use { loadDetails(it) }
            loading.postValue(false)
        }
    }

    private fun saveDetails(realm: Realm) {
        // Get the document
        val document = realm.where(DocumentEntity::class.java)
            .equalTo("documentId", currentDocumentId!!)
            .findFirst()!!

        // Update the document
        realm.executeTransaction {
            // A managed Realm object can only be changed inside a write transaction; validate has
            // already rejected a null or empty value.
            document.documentNumber = documentNumber.value!!
        }

    }

    private fun loadDetails(realm: Realm) {
        // Get the document
        Log.d(TAG, "Document ID: ${currentDocumentId}")
        // findFirst followed by !! requires that an entity with currentDocumentId already exists.
        val document = realm.where(DocumentEntity::class.java)
            .equalTo("documentId", currentDocumentId!!)
            .findFirst()!!

        // Update the documentNumber MutableLiveData with the value in the repository (if present)
        documentNumber.postValue(document.documentNumber)
    }

    /**
     * Only StepRetryableAction values are handled; any other RetryableAction is ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        if (retryableAction is StepRetryableAction) {
            when (retryableAction) {
                StepRetryableAction.ADVANCE -> {
                    advance()
                }
                StepRetryableAction.POPULATE_FORM -> {
                    populateForm()
                }
                else -> {}
            }
        }
    }

}
