/*
 * Holds the state of a portrait and liveness capture step: the captured bitmap, the liveness
 * result and the values they replaced, all exposed as LiveData for the screen. Each load or save
 * runs on the IO dispatcher, opens and refreshes a Realm through RealmService, then looks up the
 * PrecheckEntity whose checkId matches this view model's checkId. populateForm copies stored data
 * into LiveData. saveNewBitmap and saveNewLivenessDetails write each new non-null value at once
 * and keep the one it replaced, so resetValues can write that back. An AuthException while opening
 * Realm is posted as an AuthInterruption with a retry action, which retryAction replays.
 */
package com.torsarel.precheck.steps.portrait

import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torsarel.precheck.R
import com.torsarel.precheck.UI_DELAY
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.precheck.steps.PrecheckStepViewModel
import com.torsarel.precheck.steps.StepRetryableAction

import io.realm.Realm
import io.realm.kotlin.where

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PortraitCaptureViewModel(
    override val checkId: String,
    override val requestId: String,
    override val guestToken: String,
) : ViewModel(), PrecheckStepViewModel, LocalAuthViewModel {

    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData()
    override val navigateForwards: MutableLiveData<Event<Boolean>> = MutableLiveData()
    override val navigateBackwards: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Current portrait; null means no image, which makes validate fail and isTouched return false.
     */
    var photoBitmap: MutableLiveData<Bitmap?> = MutableLiveData(null)
    val photoError: MutableLiveData<Int?> = MutableLiveData(null)

    /**
     * Filled with the value photoBitmap held when saveNewBitmap was last called; resetValues
     * writes it back to storage.
     */
    var previousPhotoBitmap: MutableLiveData<Bitmap?> = MutableLiveData(null)
    var previousLivenessPassed: MutableLiveData<Boolean?> = MutableLiveData(null)

    var livenessPassed: MutableLiveData<Boolean?> = MutableLiveData(null)

    /**
     * Picks the button label from the image: null gives start_liveness, any bitmap gives
     * restart_liveness.
     */
    val captureButtonTitle: LiveData<Int> = photoBitmap.map { bitmap ->
        if (bitmap == null) {
            R.string.start_liveness
        } else {
            R.string.restart_liveness
        }
    }

    /**
     * Changed only by validate, so isValid returns false until validate has run at least once.
     */
    private var valid: Boolean = false

    override fun validate() {
        valid = true

        // The image is the only required input; the liveness result is not checked here.
        if (photoBitmap.value == null) {
            photoError.postValue(R.string.image_required)
            valid = false
        } else {
            photoError.postValue(null)
        }
    }

    override fun isValid(): Boolean = valid

    override fun isTouched(): Boolean {
        return photoBitmap.value != null
    }

    /**
     * Writes the remembered previous image and liveness flag back to the stored entity. A null
     * previous value is skipped, so after a first capture with nothing before it, the newly saved
     * value stays stored. The LiveData values themselves are not changed here.
     */
    fun resetValues() {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "Resetting liveness image")
            val realm = try {
                RealmService.fetchRealm().also { it.refresh() }
            } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
                return@launch
            }

            // findFirst()!! throws if no entity exists for this checkId, so the entity must
            // already be stored.
            val precheckEntityUpdate = realm.where<PrecheckEntity>()
                .equalTo("checkId", checkId)
                .findFirst()!!

            realm.executeTransaction {
                previousLivenessPassed.value?.let { previousLivenessPassed ->
                    precheckEntityUpdate.livenessPassed = previousLivenessPassed
                }
                previousPhotoBitmap.value?.let { previousPhotoBitmap ->
                    precheckEntityUpdate.portraitImageData = ImageUtility.bitmapToBytes(previousPhotoBitmap)
                }
            }
            realm.close()
        }
    }

    override fun advance() {
        viewModelScope.launch(Dispatchers.IO) {
            // valid is set synchronously, but photoError is posted and reaches observers later on
            // the main thread.
            validate()
            if (!isValid()) return@launch

            loading.postValue(true)

            delay(UI_DELAY)

            val realm = try {
                RealmService.fetchRealm().also { it.refresh() }
            } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
                loading.postValue(false)
                return@launch
            }

            // use closes the Realm after saveDetails, even if the save throws.
            realm.use { saveDetails(it) }

            loading.postValue(false)

            // Wrapped in Event so an observer can tell whether this navigation request has already
            // been handled.
            navigateForwards.postValue(Event(true))
        }
    }

    override fun populateForm() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)

            delay(UI_DELAY)

            val realm = try {
                RealmService.fetchRealm().also { it.refresh() }
            } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.POPULATE_FORM)))
                loading.postValue(false)
                return@launch
            }

            // loadDetails only posts values, so observers see them after loading has started again
            // on the main thread.
            realm.use { loadDetails(it) }

            loading.postValue(false)
        }
    }

    /**
     * A null bitmap clears the LiveData but leaves the stored image as it is.
     */
    fun saveNewBitmap(bitmap: Bitmap?) {
        // Reads the currently delivered value; a bitmap posted but not yet delivered is not seen
        // here.
        previousPhotoBitmap.postValue(photoBitmap.value)
        photoBitmap.postValue(bitmap)

        if (bitmap == null) return

        viewModelScope.launch(Dispatchers.IO) {
            val realm = try {
                RealmService.fetchRealm().also { it.refresh() }
            } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
                return@launch
            }

            val precheckEntityUpdate = realm.where<PrecheckEntity>()
                .equalTo("checkId", checkId)
                .findFirst()!!

            realm.executeTransaction {
                Log.d(TAG, "Saving new bitmap")
                // The bitmap is converted to bytes, since only byte data is kept on the entity.
                precheckEntityUpdate.portraitImageData = ImageUtility.bitmapToBytes(bitmap)
            }
            realm.close()
        }
    }

    fun saveNewLivenessDetails(passed: Boolean?) {
        previousLivenessPassed.postValue(livenessPassed.value)
        livenessPassed.postValue(passed)

        // A null result clears the LiveData but leaves the stored flag unchanged.
        if (passed == null) return

        viewModelScope.launch(Dispatchers.IO) {
            val realm = try {
                RealmService.fetchRealm().also { it.refresh() }
            } catch (e: AuthException) {
                authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
                return@launch
            }

            val precheckEntityUpdate = realm.where<PrecheckEntity>()
                .equalTo("checkId", checkId)
                .findFirst()!!

            realm.executeTransaction {
                precheckEntityUpdate.livenessPassed = passed
            }
            realm.close()
        }
    }

    /**
     * Writes nothing when there is no image; when there is one, the liveness flag is written too,
     * even if it is null.
     */
    private fun saveDetails(realm: Realm) {
        val precheckEntityUpdate = realm.where<PrecheckEntity>()
            .equalTo("checkId", checkId)
            .findFirst()!!

        realm.executeTransaction {
            photoBitmap.value?.let { data ->
                precheckEntityUpdate.livenessPassed = livenessPassed.value
                precheckEntityUpdate.portraitImageData = ImageUtility.bitmapToBytes(data)
            }
        }
    }

    private fun loadDetails(realm: Realm) {
        val precheckEntity = realm.where<PrecheckEntity>()
            .equalTo("checkId", checkId)
            .findFirst()!!

        val imageData = precheckEntity.portraitImageData
        if (imageData != null) {
            Log.d(TAG, "Loading existing bitmap")
            // Decodes the stored bytes at most MAX_THUMBNAIL_IMAGE_DIMENSION in size, so the
            // displayed bitmap may be smaller than the stored image.
            val bitmap = ImageUtility.bitmapFromData(imageData, ImageUtility.MAX_THUMBNAIL_IMAGE_DIMENSION)
            photoBitmap.postValue(bitmap)
        }

        val livenessPassed = precheckEntity.livenessPassed
        // A missing stored flag keeps whatever livenessPassed already holds rather than clearing
        // it.
        if (livenessPassed != null) {
            this.livenessPassed.postValue(livenessPassed)
        }
    }

    override fun retryAction(retryableAction: RetryableAction) {
        // Actions of other RetryableAction types are ignored.
        if (retryableAction !is StepRetryableAction) return
        when (retryableAction) {
            StepRetryableAction.POPULATE_FORM -> populateForm()
            // Any other StepRetryableAction value falls through to the empty branch and does
            // nothing.
            StepRetryableAction.ADVANCE -> advance()
            else -> {}
        }
    }
}
