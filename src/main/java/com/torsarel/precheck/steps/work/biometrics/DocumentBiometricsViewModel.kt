/*
 * Handles the document biometrics step: chip data read from an identity document is stored as JSON
 * on the current document and linked to the precheck, or earlier saved data is reloaded to fill
 * the form. Both saveDocument and populateForm run on an IO coroutine, show loading around a Realm
 * fetch, and on AuthException post an AuthInterruption tagged with a step action. retryAction maps
 * that action back to the same method. Results reach the UI only through LiveData postValue calls,
 * so observers get them on the main thread.
 */
package com.torsarel.precheck.steps.work.biometrics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.torsarel.precheck.DATE_FORMAT
import com.torsarel.precheck.R
import com.torsarel.precheck.UI_DELAY
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.steps.PrecheckDocumentStepComponentViewModel
import com.torsarel.precheck.steps.StepRetryableAction
import com.torsarel.rtw.nfc.model.EMRTDData
import io.realm.Realm
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocumentBiometricsViewModel(override val checkId: String) : PrecheckDocumentStepComponentViewModel(), LocalAuthViewModel {
    override val loading = MutableLiveData(false)
    override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData<Event<AuthInterruption>>()

    val navigateForwards = MutableLiveData<Event<Boolean>>()
    val navigateBackwards = MutableLiveData<Event<Boolean>>()

    val descriptionText = MutableLiveData(R.string.biometrics_capture_instructions)

    var readAttempted = false

    val documentNumber = MutableLiveData<String>()
    val dateOfBirth = MutableLiveData<LocalDate>()
    val expirationDate = MutableLiveData<LocalDate>()
    val dateOfBirthString = MutableLiveData<String>()
    val expirationDateString = MutableLiveData<String>()

    private var smartCardDataObservable = MutableLiveData<EMRTDData>()
    /**
     * Kept so saveDetails can serialise it; loadDetails never sets it, so a save made after only
     * loading leaves the stored biometric JSON as it was.
     */
    private var capturedData: EMRTDData? = null

    var progress = MutableLiveData(0)

    /**
     * capturedData is set before saveDocument launches its coroutine, so saveDetails always sees
     * the new capture.
     */
    fun dataCaptured(smartCardData: EMRTDData) {
        smartCardDataObservable.postValue(smartCardData)
        this.capturedData = smartCardData

        saveDocument()
    }

    fun saveDocument() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            delay(UI_DELAY)
            val fetchedRealm: Realm
            try {
                fetchedRealm = RealmService.fetchRealm()
                fetchedRealm.refresh()
            } catch (e: AuthException) {
                val interruption = AuthInterruption(e, StepRetryableAction.ADVANCE)
                authException.postValue(Event(interruption))
                loading.postValue(false)
                return@launch
            }

            // use closes the Realm after saving; if saveDetails throws, the exception escapes
            // before navigateForwards is posted.
            fetchedRealm.use { saveDetails(it) }

            loading.postValue(false)
            navigateForwards.postValue(Event(true))
        }
    }

    fun populateForm() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            delay(UI_DELAY)
            val fetchedRealm: Realm
            try {
                fetchedRealm = RealmService.fetchRealm()
                fetchedRealm.refresh()
                // This call is inside the try, so an AuthException raised while building the text
                // also takes the POPULATE_FORM retry path.
                instructionSubstituteText.postValue(getDocTypeText(fetchedRealm))
            } catch (e: AuthException) {
                val interruption = AuthInterruption(e, StepRetryableAction.POPULATE_FORM)
                authException.postValue(Event(interruption))
                loading.postValue(false)
                return@launch
            }

            fetchedRealm.use { loadDetails(it) }

            loading.postValue(false)
        }
    }

    private fun saveDetails(realm: Realm) {
        // Needs a current document id, a stored DocumentEntity for it and a PrecheckEntity for
        // checkId; any of these missing throws a NullPointerException.
        val currentDocumentId = currentDocumentId!!

        val documentEntity: DocumentEntity =
            realm.where(DocumentEntity::class.java)
                .equalTo("documentId", currentDocumentId)
                .findFirst()!!


        realm.executeTransaction {
            // A null capturedData writes nothing, so any biometric JSON already on the document is
            // kept.
            if (capturedData != null) {
                val json: ByteArray = jacksonObjectMapper().writeValueAsBytes(capturedData)
                documentEntity.biometricData = json
            }

            val precheckEntity = realm.where(PrecheckEntity::class.java)
                    .equalTo("checkId", checkId)
                    .findFirst()!!
            // Replace any existing right-to-work document with the captured one, unless it is
            // that same document, as on a second save
            precheckEntity.rightToWorkDocument?.takeIf { it.documentId != currentDocumentId }?.deleteFromRealm()
            // A saved document clears the share code, so the precheck records this document in its
            // place.
            precheckEntity.shareCode = null
            // Computed after the optional write, so it is false if biometric data exists from this
            // capture or an earlier one, and true only when the document has none.
            precheckEntity.biometricsSkipped = documentEntity.biometricData == null
            precheckEntity.rightToWorkDocument = realm.copyToRealm(documentEntity)
        }
    }

    private fun loadDetails(realm: Realm) {
        val precheckEntity: PrecheckEntity = realm.where(PrecheckEntity::class.java)
            .equalTo("checkId", checkId)
            .findFirst()!!

        val documentEntity: DocumentEntity = realm.where(DocumentEntity::class.java)
            .equalTo("documentId", currentDocumentId)
            .findFirst()!!

        // Load details from the saved document
        documentEntity.biometricData?.let {
            // Reads the stored JSON back into EMRTDData, the same type dataCaptured receives.
            val data = jacksonObjectMapper().readValue<EMRTDData>(it)

            smartCardDataObservable.postValue(data)
        }

        documentNumber.postValue(documentEntity.documentNumber)
        // One pattern parses both dates, the birth date from the precheck and the expiry from the
        // document; a string that does not match it throws DateTimeParseException.
        var dateFormat = DateTimeFormatter.ofPattern(DATE_FORMAT)
        precheckEntity.dob?.let {
            val dob = LocalDate.parse(it, dateFormat)
            dateOfBirth.postValue(dob)
        }
        documentEntity.expiryDate?.let {
            val expiry = LocalDate.parse(it, dateFormat)
            expirationDate.postValue(expiry)
        }
    }

    override fun retryAction(retryableAction: RetryableAction) {
        // Only StepRetryableAction values are handled; other RetryableAction types and other step
        // values do nothing.
        if (retryableAction is StepRetryableAction) {
            when (retryableAction) {
                StepRetryableAction.POPULATE_FORM -> populateForm()
                StepRetryableAction.ADVANCE -> saveDocument()
                else -> {}
            }
        }
    }
}
