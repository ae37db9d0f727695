/*
 * Validates a share code typed into the form and writes it, with spaces removed, onto the stored
 * precheck record for checkId. validate() sets the valid flag and posts a string resource id, or
 * null, to shareCodeError for the view to show. saveDocument() works on the IO dispatcher and
 * reports progress through loading and completion through saved. When opening Realm fails with an
 * AuthException, it posts an AuthInterruption tagged SAVE_DOCUMENT, and retryAction() uses that
 * tag to run saveDocument() again.
 */
package com.torsarel.precheck.steps.work.evisa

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
import com.torsarel.precheck.steps.PrecheckStepComponentViewModel
import com.torsarel.precheck.steps.work.DocumentRetryableAction
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareCodeCaptureViewModel(override val checkId: String) : ViewModel(), LocalAuthViewModel,
    PrecheckStepComponentViewModel {

    /** standard auth liveData */
    override val loading = MutableLiveData(false)
    override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData()

    /** when the share code is saved this value emits true */
    val saved = MutableLiveData(false)

    /** ----------------------------- form input liveData ------------------------------------ */
    val shareCode: MutableLiveData<String> = MutableLiveData()
    val shareCodeError: MutableLiveData<Int?> = MutableLiveData()

    /**
     * Only validate() writes this flag; it starts false, so a form that was never validated reads
     * as invalid.
     */
    var valid: Boolean = false
        private set

    fun validate() {
        valid = true

        val code = shareCode.value
        // Null, empty or whitespace-only input gives the required error and skips the later
        // checks.
        if (code.isNullOrBlank()) {
            valid = false
            shareCodeError.postValue(R.string.share_code_required_error)
            return
        }

        shareCodeError.postValue(null)
        // Only space characters are removed, so "W12 345 678" becomes "W12345678", which has 9
        // characters and passes the length check.
        val text = code.trim().replace(" ", "")
        if (text.length != 9) {
            valid = false
            shareCodeError.postValue(R.string.share_code_nine_chars_error)
            return
        }
        shareCodeError.postValue(null)

        // The first character is W or E in either case, and every character must be a letter or
        // digit: "e1234567b" passes, while "A12345678" and "W1234-678" fall through to the
        // not-valid error.
        if (text.startsWith("W", true) || text.startsWith("E", true)) {
            if (text.all { it.isLetterOrDigit() }) {
                shareCodeError.postValue(null)
                return
            }
        }

        valid = false
        shareCodeError.postValue(R.string.share_code_not_valid_error)
    }

    fun saveDocument() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)

            // Waits UI_DELAY after loading is shown and before any Realm work.
            delay(UI_DELAY)

            val realm: Realm = try {
                // The refresh lets the query below see data committed on other threads.
                RealmService.fetchRealm().also { it.refresh() }
            } catch (e: AuthException) {
                // The SAVE_DOCUMENT tag lets retryAction() route back to this method; loading is
                // reset and the coroutine ends without saving.
                val interruption =
                    AuthInterruption(e, DocumentRetryableAction.SAVE_DOCUMENT)
                authException.postValue(Event(interruption))
                loading.postValue(false)
                return@launch
            }

            // A record for checkId must already exist; otherwise the !! throws.
            val precheckEntity = realm.where(PrecheckEntity::class.java)
                .equalTo(PrecheckEntity::checkId.name, checkId)
                .findFirst()!!

            // Within one transaction, any earlier right-to-work document is deleted and the share
            // code is stored in the same form that validate() checks.
            realm.executeTransaction {
                precheckEntity.rightToWorkDocument?.deleteFromRealm()
                precheckEntity.shareCode = shareCode.value?.trim()?.replace(" ", "")
            }
            realm.close()

            loading.postValue(false)
            saved.postValue(true)
        }
    }

    /**
     * Only SAVE_DOCUMENT reruns work; every other action is ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        if (retryableAction is DocumentRetryableAction) {
            when (retryableAction) {
                DocumentRetryableAction.SAVE_DOCUMENT -> saveDocument()
                else -> {}
            }
        }
    }
}
