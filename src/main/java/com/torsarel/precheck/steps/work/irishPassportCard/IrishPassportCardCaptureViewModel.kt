/*
 * Keeps the state of the Irish passport card photo step and saves the captured photo in Realm as a
 * new document. The screen puts a bitmap into capturedImage, and captureButtonTitle follows it.
 * saveDocument validates the photo, then writes a DocumentEntity on the IO dispatcher while
 * loading is true, and finally reports the new id through saved. If opening Realm raises an
 * AuthException, authException carries a retry request that comes back through retryAction and
 * runs the save again. The temporary photo file is deleted when the ViewModel is cleared.
 */
package com.torsarel.precheck.steps.work.irishPassportCard

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.R
import com.torsarel.precheck.UI_DELAY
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
import com.torsarel.precheck.steps.work.fields.nationality.NationalitySelectionViewModel
import io.realm.Realm
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IrishPassportCardCaptureViewModel(
    override val checkId: String
) : ViewModel(), LocalAuthViewModel, PhotoCaptureViewModel, PrecheckStepComponentViewModel {
    override var photoFile: File? = null
    /**
     * Only validate sets this, so it is false until the first validation and after any validation
     * that fails.
     */
    var valid = false
        private set
    override val loading = MutableLiveData(false)
    override val authException = MutableLiveData<Event<AuthInterruption>>()
    val saved = MutableLiveData<Event<String>>()

    override val capturedImage = MutableLiveData<Bitmap?>(null)
    override val capturedImageError = MutableLiveData<Int?>()

    /**
     * Flips the label between retake and take whenever a bitmap is set or cleared.
     */
    val captureButtonTitle: LiveData<Int> =
        capturedImage.map {
            if (it != null) {
                R.string.retake_photo
            } else {
                R.string.take_photo
            }
        }

    /**
     * Posts the error rather than setting it because saveDocument calls this from an IO thread;
     * when a photo exists, the error is cleared to null.
     */
    fun validate() {
        valid = true
        if (capturedImage.value == null) {
            capturedImageError.postValue(R.string.image_required)
            valid = false
        } else {
            capturedImageError.postValue(null)
        }
    }

    fun saveDocument() {
        viewModelScope.launch(Dispatchers.IO) {
            validate()
            if (!valid) {
                return@launch
            }
            loading.postValue(true)
            // Shows the loading state for UI_DELAY before any storage work starts.
            delay(UI_DELAY)
            val realm: Realm
            try {
                // refresh brings the fetched instance up to date before the write.
                realm = RealmService.fetchRealm().also { it.refresh() }
            } catch (e: AuthException) {
                // With this action, retryAction can rerun the whole save, validation included,
                // once authentication succeeds.
                authException.postValue(
                    Event(AuthInterruption(e, DocumentRetryableAction.SAVE_DOCUMENT))
                )
                loading.postValue(false)
                return@launch
            }
            // Each call draws a new random UUID, so saving twice creates two documents with
            // different ids.
            val documentId = UUID.randomUUID().toString()
            realm.executeTransaction {
                val documentEntity = DocumentEntity()
                documentEntity.documentId = documentId
                documentEntity.documentType = "IRISH_PASSPORT_CARD"
                // If the bitmap is null at this point, the document is written without image data.
                capturedImage.value?.let {
                    documentEntity.imageData = ImageUtility.bitmapToBytes(it)
                }
                documentEntity.nationality = NationalitySelectionViewModel.NATIONALITY_ID_IRISH

                realm.copyToRealm(documentEntity)
            }
            realm.close()
            loading.postValue(false)
            saved.postValue(Event(documentId))
        }
    }

    override fun retryAction(retryableAction: RetryableAction) {
        // Only SAVE_DOCUMENT is handled; other document actions and other action types are
        // ignored.
        if (retryableAction is DocumentRetryableAction) {
            when (retryableAction) {
                DocumentRetryableAction.SAVE_DOCUMENT -> {
                    saveDocument()
                }
                else -> {}
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "Deleting the file that was used to temporarily store the photo.")
        // photoFile stays null if no photo was taken, and then nothing is deleted; the result of
        // delete is not checked.
        photoFile?.delete()
    }
}
