package com.torsarel.precheck.steps.work.passport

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

import io.realm.Realm

import java.io.File
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PassportCaptureViewModel(override val checkId: String) : ViewModel(), LocalAuthViewModel,
  PhotoCaptureViewModel, PrecheckStepComponentViewModel {

  /**
   * A file that will temporarily contain the photo of the document that the user is capturing
   * before it is persisted in a database.
   */
  override var photoFile: File? = null

  /**
   * Flag set by the ['validate'] function to indicate whether the user input passed validation.
   */
  var valid: Boolean = false
    private set

  override val loading = MutableLiveData(false)

  override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData()

  /**
   * This gets populated with a value only if the document that got captured by the user is
   * successfully saved into the database.
   */
  val saved: MutableLiveData<Event<String>> = MutableLiveData()

  /**
   * The photo captured by the user, or null while no photo has been taken yet.
   */
  override val capturedImage = MutableLiveData<Bitmap?>(null)

  /**
   * In case there was no image captured, it will display an error informing the user that an image
   * needs to be captured.
   */
  override val capturedImageError: MutableLiveData<Int?> = MutableLiveData()

  /**
   * Determines the title of the capture button, depending on whether a photo was captured or not.
   */
  val captureButtonTitle: LiveData<Int> = capturedImage.map {
    if (it != null) {
      R.string.retake_photo
    } else {
      R.string.take_photo
    }
  }

  fun validate() {
    // valid starts true and is cleared only when no image is present. It changes at once, while
    // the error appears only after the main thread handles the post.
    valid = true
    when (capturedImage.value) {
      null -> {
        capturedImageError.postValue(R.string.image_required)
        valid = false
      }
      else -> {
        capturedImageError.postValue(null)
      }
    }
  }

  fun saveDocument() {
    // Runs on the IO dispatcher because fetching Realm and writing to it block.
    viewModelScope.launch(Dispatchers.IO) {
      loading.postValue(true)
      delay(UI_DELAY)

      val realm: Realm
      try {
        realm = RealmService.fetchRealm()
        realm.refresh()
      } catch (ex: AuthException) {
        // Wraps the failure with SAVE_DOCUMENT so retryAction can run the save again once the user
        // has re-authenticated.
        val interruption = AuthInterruption(ex, DocumentRetryableAction.SAVE_DOCUMENT)
        authException.postValue(Event(interruption))
        loading.postValue(false)
        return@launch
      }

      // Each save uses a fresh random id, so a retry adds a new document instead of overwriting
      // the old one.
      val id = UUID.randomUUID().toString()

      realm.executeTransaction {
        val documentCapture = DocumentEntity().apply {
          this.documentId = id
          this.documentType = "PASSPORT"
          // With no captured image, imageData keeps its default.
          capturedImage.value?.let { image -> this.imageData = ImageUtility.bitmapToBytes(image) }
        }

        realm.copyToRealm(documentCapture)
      }
      realm.close()

      // executeTransaction throws if the write fails, so saved is posted only after a successful
      // commit.
      loading.postValue(false)
      saved.postValue(Event(id))
    }
  }

  override fun retryAction(retryableAction: RetryableAction) {
    // The safe cast sends any action that is not a DocumentRetryableAction to the empty branch.
    when (retryableAction as? DocumentRetryableAction) {
      DocumentRetryableAction.SAVE_DOCUMENT -> {
        saveDocument()
      }
      else -> {}
    }
  }

  // Clean up the temporary document capture file if it was created
  override fun onCleared() {
    super.onCleared()
    Log.d(TAG, "Deleting the file that was used to temporarily store the photo.")
    // The safe call skips deletion when no photo file was ever created.
    photoFile?.delete()
  }

}
