/*
 * Holds the state of the capture screen for a miscellaneous right-to-work document: a captured
 * photo, the chosen document type and LiveData flags the UI observes. validate checks that a photo
 * exists. saveDocument runs on an IO coroutine and writes a new document into Realm in place of
 * the precheck's current one. If opening Realm raises an AuthException, an event carrying a retry
 * action is posted, and retryAction later reruns the save. When the ViewModel is cleared, the
 * temporary photo file is deleted.
 */
package com.torsarel.precheck.steps.work.misc

import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torsarel.precheck.R
import com.torsarel.precheck.UI_DELAY
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.PhotoCaptureViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.precheck.steps.PrecheckStepComponentViewModel
import com.torsarel.precheck.steps.work.DocumentRetryableAction
import com.torsarel.precheck.steps.work.RightToWorkDocumentType
import com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel

import io.realm.kotlin.where

import java.io.File
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MiscDocumentCaptureViewModel(override val checkId: String): ViewModel(),
        LocalAuthViewModel, PhotoCaptureViewModel, PrecheckStepComponentViewModel {

    // Input fields and validation
    override val loading = MutableLiveData(false)
    /**
     * Each interruption is wrapped in an Event and carries DocumentRetryableAction.SAVE_DOCUMENT,
     * so the observer can hand that action back to retryAction after the user authenticates.
     */
    override val authException = MutableLiveData<Event<AuthInterruption>>()
    val saved = MutableLiveData(false)
    /**
     * Only validate changes this; other classes can read it but cannot write it.
     */
    var valid = false; private set
    override val capturedImage = MutableLiveData<Bitmap?>(null)
    override val capturedImageError = MutableLiveData<Int?>()
    override var photoFile: File? = null

    // UI data
    val captureButtonTitle = capturedImage.map { if (it != null) R.string.retake_photo else R.string.take_photo }


    // Misc document-specific fields
    val miscDocumentTypeName = MutableLiveData<RightToWorkDocumentType>()


    /**
     * Starts from valid and clears it only when no image exists. Posting null in the other branch
     * removes any error shown by an earlier failed validation.
     */
    fun validate() {
        valid = true
        if (capturedImage.value == null) {
            capturedImageError.postValue(R.string.image_required); valid = false
        } else {
            capturedImageError.postValue(null)
        }
    }

    /**
     * Saves document to the Realm database.
     */
    fun saveDocument() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)

            // Waits UI_DELAY before doing any work, so the spinner does not just flash.
            delay(UI_DELAY) // Shows the loading indicator for at least a short time

            // refresh brings this Realm instance up to date with commits from other threads before
            // the read. On an auth failure, nothing is saved and loading is switched off before
            // returning.
            val realm = try { RealmService.fetchRealm().apply { refresh() } } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, DocumentRetryableAction.SAVE_DOCUMENT)))
                loading.postValue(false)
                return@launch
            }

            // A precheck with this checkId must already exist; if findFirst returns null, the !!
            // throws.
            val existingPrecheck = realm.where<PrecheckEntity>().equalTo("checkId", checkId).findFirst()!!
            realm.executeTransaction {
                val newDocument = DocumentEntity().apply {
                    documentId = UUID.randomUUID().toString()
                    // The document type must be set before saving, because a null value makes the
                    // !! throw inside the transaction.
                    documentType = miscDocumentTypeName.value!!.name
                    capturedImage.value?.let { imageData = ImageUtility.bitmapToBytes(it) }

                    // Only a birth certificate gets a preset nationality, the British one; other
                    // types leave nationality unset.
                    if (miscDocumentTypeName.value!!.name == "BIRTH_CERTIFICATE") nationality = NationalitySelectionViewModel.NATIONALITY_ID_BRITISH
                }

                // Deleting the old document, clearing the share code and linking the new one all
                // happen in one transaction. Afterwards the precheck refers only to this new
                // document and has no share code.
                existingPrecheck.rightToWorkDocument?.deleteFromRealm()
                existingPrecheck.shareCode = null
                // copyToRealm returns the managed copy, and that copy is what gets linked to the
                // precheck.
                existingPrecheck.rightToWorkDocument = realm.copyToRealm(newDocument)
            }
            realm.close()

            // These are posted only after the transaction commits and Realm is closed.
            loading.postValue(false)
            saved.postValue(true)
        }
    }

    /**
     * Only SAVE_DOCUMENT triggers any work. Other document actions, and actions of any other type,
     * are ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        when (retryableAction) {
            is DocumentRetryableAction -> {
                when (retryableAction) {
                    DocumentRetryableAction.SAVE_DOCUMENT -> saveDocument()
                    else -> {}
                }
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "Deleting the file that was used to temporarily store the photo.")
        // Removes the temporary photo file, if one was set, when the ViewModel is discarded.
        photoFile?.delete()
    }
}
