/*
 * Collects the user's acceptance of the terms and their choice to keep local data, then submits a
 * locally saved check to the server. advance validates acceptance, reads the check from Realm as
 * an unmanaged copy and hands it to createCheckResource. That method uploads the portrait and any
 * right-to-work document (which uploads its own image) before creating the check with the returned
 * ids. Every request carries guestToken. Progress and results reach observers through the LiveData
 * fields, and authException lets a caller re-run advance through retryAction after an
 * authentication interruption.
 */
package com.torsarel.precheck.steps.terms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torsarel.precheck.DATE_FORMAT
import com.torsarel.precheck.R
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.checks.model.NewCheckDTO
import com.torsarel.precheck.checks.model.PrecheckDTO
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.model.StateLiveData
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.common.utilities.RequestExceptionMapper
import com.torsarel.precheck.common.utilities.RetrofitClient
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.documents.model.DocumentDTO
import com.torsarel.precheck.documents.model.NewDocumentDTO
import com.torsarel.precheck.image.ImageDTO
import com.torsarel.precheck.image.NewImageDTO

import io.realm.Realm

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class TermsViewModel(val checkId: String, val requestId: String, val guestToken: String): ViewModel(), LocalAuthViewModel {
    val loading = MutableLiveData(false)
    override val authException= MutableLiveData<Event<AuthInterruption>>()
    val navigateForwards = MutableLiveData<Event<Boolean>>()
    val navigateBackwards = MutableLiveData<Event<Boolean>>()

    /**
     * Both flags start false and accept null. advance and validate treat null the same as false,
     * because only true counts.
     */
    var storeData: MutableLiveData<Boolean?> = MutableLiveData(false)
    var termsAccepted: MutableLiveData<Boolean?> = MutableLiveData(false)

    val termsAcceptedError: MutableLiveData<Int?> = MutableLiveData(null)

    val submittedCheck = StateLiveData<PrecheckDTO>()

    /**
     * valid holds the result of the most recent validate call, and isValid just reads it. validate
     * must therefore run before isValid gives a meaningful answer.
     */
    private var valid = false
    /**
     * Uses postValue because advance calls this from an IO thread. Observers see the error
     * resource, or null once acceptance is given, only after the main thread dispatches it.
     */
    fun validate() {
        valid = true

        if(termsAccepted.value != true) {
            termsAcceptedError.postValue(R.string.terms_not_accepted_error)
            valid = false
        } else
            termsAcceptedError.postValue(null)
    }

    fun isValid() = valid

    /**
     * Runs on the IO dispatcher. Failed validation returns before loading is ever set. Once
     * loading is true, both the auth-failure branch and the finally block reset it to false.
     */
    fun advance() {
        this.viewModelScope.launch(Dispatchers.IO) {
            validate()
            if (!isValid()) return@launch

            loading.postValue(true)

            // If opening Realm needs authentication, the AuthException is posted together with
            // ADVANCE. retryAction can then restart the whole advance from validation onward.
            val realm: Realm = try {
                RealmService.fetchRealm().also { it.refresh() }
            } catch (authException: AuthException) {
                this@TermsViewModel.authException.postValue(Event(AuthInterruption(authException, TermsRetryableAction.ADVANCE)))
                loading.postValue(false)
                return@launch
            }

            // The check saved under checkId must exist locally; findFirst()!! throws if it does
            // not. The network calls below may resume the coroutine on another thread, so they
            // read an unmanaged copy, and the Realm is closed here on the thread that opened it.
            val checkEntity = realm.use { it.copyFromRealm(it.where(PrecheckEntity::class.java).equalTo("checkId", checkId).findFirst()!!) }

            try {
                val submittedCheckResource = createCheckResource(checkEntity)

                // Local data is discarded unless the user chose to keep it
                if(storeData.value != true) {
                    // This runs only after the server has created the check, so a failed upload
                    // leaves local data in place for a retry. deleteAll clears every stored type,
                    // not just this check. The Realm is opened on the thread the coroutine is on now.
                    RealmService.fetchRealm().use { current -> current.executeTransaction { current.deleteAll() } }
                }

                submittedCheck.postSuccess(submittedCheckResource)
            } catch (throwable: Throwable) {
                // Failures that the mapper turns into a request exception are posted as errors on
                // submittedCheck. Any other throwable is rethrown into the coroutine after finally
                // has reset loading.
                val requestException = RequestExceptionMapper.requestExceptionFromResponse(throwable)
                if (requestException != null) submittedCheck.postError(requestException)
                else throw throwable
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * Only ADVANCE triggers work. Any other action is silently ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        when(retryableAction) {
            TermsRetryableAction.ADVANCE -> advance()
            // Normal use cases, all retryable actions handled: ignore warning
            else -> {}
        }
    }

    /**
     * Open and protected so a subclass can replace how the check is submitted. Each upload is
     * awaited in turn: the document, then the portrait, then createPrecheck. This means both ids
     * are assigned before the check request is sent.
     */
    protected open suspend fun createCheckResource(checkEntity: PrecheckEntity): PrecheckDTO {
        return withContext(Dispatchers.IO) {
            // livenessPassed falls back to false when liveness was never recorded. dob must be
            // dd/MM/yyyy: "07/03/1990" parses to 1990-03-07, and any other form throws.
            val newCheckResource = NewCheckDTO(
                requestId = requestId,
                forename = checkEntity.forename!!,
                surname = checkEntity.surname!!,
                contactNumber = checkEntity.contactNumber!!,
                email = checkEntity.email!!,
                livenessPassed = checkEntity.livenessPassed ?: false,
                dateOfBirth = LocalDate.parse(checkEntity.dob, DateTimeFormatter.ofPattern(DATE_FORMAT))
            ).apply {
                this.shareCode = checkEntity.shareCode
                this.biometricsSkipped = checkEntity.biometricsSkipped
            }

            // When there is no document or portrait data, the matching field on newCheckResource
            // is left unassigned.
            checkEntity.rightToWorkDocument?.let {
                newCheckResource.rightToWorkDocument = createDocumentResource(it).id
            }

            checkEntity.portraitImageData?.let {
                newCheckResource.portraitImage = uploadImage(it).id
            }

            RetrofitClient.precheckService.createPrecheck(guestToken, newCheckResource)
        }
    }

    /**
     * Builds the document request from the entity, and documentType must be non-null. expiryDate
     * is optional and is parsed with the same dd/MM/yyyy DATE_FORMAT only when present.
     */
    internal suspend fun createDocumentResource(documentEntity: DocumentEntity): DocumentDTO {
        return withContext(Dispatchers.IO) {
            val newDocumentResource = NewDocumentDTO(
                documentType = documentEntity.documentType!!
            ).apply {
               this.biometricData = documentEntity.biometricData
               this.documentNumber = documentEntity.documentNumber
               this.nationality = documentEntity.nationality
               documentEntity.expiryDate?.let {
                   this.expirationDate = LocalDate.parse(it, DateTimeFormatter.ofPattern(DATE_FORMAT))
               }
            }

            // The document image is uploaded first, and its id is sent as a one-element images
            // list.
            documentEntity.imageData?.let {
               newDocumentResource.images = listOf(uploadImage(it).id)
            }

            RetrofitClient.documentService.createDocument(guestToken, newDocumentResource)
        }
    }

    /**
     * Sends the bytes as a multipart part named "file" with filename image.jpeg and media type
     * image/jpeg, alongside an argument-less NewImageDTO. Callers keep only the id of the returned
     * ImageDTO.
     */
    internal suspend fun uploadImage(imageData: ByteArray): ImageDTO {
        return withContext(Dispatchers.IO) {
            return@withContext RetrofitClient.imageService.uploadImage(
                    guestToken,
                    NewImageDTO(),
                    MultipartBody.Part.createFormData("file", "image.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), imageData))
            )
        }
    }
}
