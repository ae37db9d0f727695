/*
 * Holds the nationality chosen for a document and writes it to the local Realm store off the main
 * thread. The screen sets currentDocumentId and selectedNationality, then calls saveDocument. That
 * method shows loading, opens and refreshes Realm, updates the matching document inside a
 * transaction, and posts a saved event. If opening Realm throws AuthException, an interruption
 * event tagged SAVE_DOCUMENT is posted instead, and retryAction can later run the save again.
 */
package com.torsarel.precheck.steps.work.fields.nationality

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.UI_DELAY
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.documents.entities.DocumentEntity
import com.torsarel.precheck.steps.PrecheckStepComponentViewModel
import com.torsarel.precheck.steps.work.DocumentRetryableAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NationalitySelectionViewModel(
    override val checkId: String
) : ViewModel(), LocalAuthViewModel, PrecheckStepComponentViewModel {

    companion object {
        const val NATIONALITY_ID_BRITISH = "GBR"
        const val NATIONALITY_ID_IRISH = "IRL"
    }

    override val loading = MutableLiveData(false)
    override val authException = MutableLiveData<Event<AuthInterruption>>()
    val saved = MutableLiveData<Event<Boolean>>()

    /**
     * Must be set before saveDocument runs; a null id, or one with no stored document, throws at
     * the lookup.
     */
    var currentDocumentId: String? = null

    var selectedNationality: String? = null

    fun saveDocument() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            // Pauses for UI_DELAY after loading is posted, before any storage work begins.
            delay(UI_DELAY)

            val realm = try {
                RealmService.fetchRealm().also {
                    // Refreshing brings this Realm instance up to the latest committed data before
                    // the document is queried.
                    it.refresh()
                }
            } catch (e: AuthException) {
                // The action is tagged SAVE_DOCUMENT so retryAction can repeat the save once
                // authentication is resolved; loading is then cleared and this attempt stops.
                authException.postValue(
                    Event(
                        value = AuthInterruption(
                            authException = e,
                            action = DocumentRetryableAction.SAVE_DOCUMENT
                        )
                    )
                )
                loading.postValue(false)
                return@launch
            }

            val document = realm
                .where(DocumentEntity::class.java)
                .equalTo("documentId", this@NationalitySelectionViewModel.currentDocumentId!!)
                .findFirst()!!

            realm.executeTransaction {
                // With a null selection the transaction still runs but writes nothing.
                selectedNationality?.let { nationality ->
                    // Only known nationality ids are stored; anything else leaves the document unchanged
                    when (nationality) {
                        NATIONALITY_ID_BRITISH -> document.nationality = NATIONALITY_ID_BRITISH
                        NATIONALITY_ID_IRISH -> document.nationality = NATIONALITY_ID_IRISH
                    }
                }
            }
            realm.close()

            loading.postValue(false)
            // Posted after every completed transaction, including ones that left the nationality
            // unchanged.
            saved.postValue(Event(true))
        }
    }

    /**
     * Only DocumentRetryableAction.SAVE_DOCUMENT triggers work; other document actions, and
     * retryable actions of other types, are ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        if (retryableAction is DocumentRetryableAction) {
            when (retryableAction) {
                DocumentRetryableAction.SAVE_DOCUMENT -> saveDocument()
                else -> {
                }
            }
        }
    }

}
