/*
 * Drives the expiry-date form step for the current document: it loads the stored date into
 * expirationDate, validates the user's entry, saves it and then signals forward navigation.
 * populateForm and advance both run on the IO dispatcher and show loading across a UI_DELAY pause
 * before opening a Realm. When opening the Realm throws AuthException, they post an
 * AuthInterruption tagged with a StepRetryableAction instead. retryAction maps that tag back to
 * the same method, so the interrupted load or save runs again from the start.
 */
package com.torsarel.precheck.steps.work.fields.expiration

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
import io.realm.Realm
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocumentExpirationDateViewModel(override val checkId: String) :
    PrecheckDocumentStepComponentViewModel(), LocalAuthViewModel {
  /**
   * Only validate sets this, and advance reads it right after calling validate.
   */
  var valid = false

  override val loading: MutableLiveData<Boolean> = MutableLiveData(false)
  override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData()
  val navigateForwards: MutableLiveData<Event<Boolean>> = MutableLiveData()
  val navigateBackwards: MutableLiveData<Event<Boolean>> = MutableLiveData()

  val expirationDate: MutableLiveData<String> = MutableLiveData()

  /**
   * Holds a string resource id for the current error, or null once the entry has passed.
   */
  val expirationDateFieldError: MutableLiveData<Int?> = MutableLiveData()

  fun validate() {
    // Reset first so that every early return below leaves the form invalid.
    valid = false
    val expiryDate: String? = expirationDate.value
    when {
      expiryDate == null -> {
        expirationDateFieldError.postValue(R.string.expiration_date_required_error)
        return
      }
      else ->
          try {
            val expiryDateObj =
                LocalDate.parse(expiryDate, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            // A date equal to today passes; only dates strictly before today count as expired.
            if (expiryDateObj.isBefore(LocalDate.now())) {
              expirationDateFieldError.postValue(R.string.expiration_date_expired_error)
              return
            }
          } catch (e: DateTimeParseException) {
            Log.e(TAG, "Invalid date", e)
            expirationDateFieldError.postValue(R.string.expiration_date_invalid_format_error)
            return
          }
    }
    valid = true
    expirationDateFieldError.postValue(null)
  }

  fun advance() {
    viewModelScope.launch(Dispatchers.IO) {
      // Runs on the IO thread, which is why validate posts its results with postValue.
      validate()

      if (!valid) {
        return@launch
      }

      loading.postValue(true)
      delay(UI_DELAY)
      val realm: Realm
      try {
        realm = RealmService.fetchRealm()
        realm.refresh()
      } catch (e: AuthException) {
        // The ADVANCE tag makes a retry re-run this whole method, including validation.
        authException.postValue(
            Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
        loading.postValue(false)
        return@launch
      }

      // use closes the Realm after saving, before loading is cleared and forward navigation is
      // posted.
      realm.use { saveDetails(it) }

      loading.postValue(false)
      navigateForwards.postValue(Event(true))
    }
  }

  fun populateForm() {
    viewModelScope.launch(Dispatchers.IO) {
      loading.postValue(true)
      delay(UI_DELAY)
      val realm: Realm
      try {
        realm = RealmService.fetchRealm()
        realm.refresh()
        // The instruction text is read in the same try as opening the Realm, before the stored
        // date is loaded.
        instructionSubstituteText.postValue(getDocTypeText(realm))
      } catch (e: AuthException) {
        authException.postValue(
            Event(AuthInterruption(e, StepRetryableAction.POPULATE_FORM)))
        loading.postValue(false)
        return@launch
      }

      realm.use { loadDetails(it) }

      loading.postValue(false)
    }
  }

  private fun saveDetails(realm: Realm) {
    // Requires currentDocumentId to be set and a matching DocumentEntity to exist, otherwise !!
    // throws NullPointerException.
    val currentDocument: DocumentEntity =
        realm.where(DocumentEntity::class.java).equalTo("documentId", currentDocumentId!!)
            .findFirst()!!
    // The change is written inside a transaction, and validate has just rejected a null value
    // before this call.
    realm.executeTransaction { currentDocument.expiryDate = expirationDate.value!! }
  }

  private fun loadDetails(realm: Realm) {
    val currentDocument: DocumentEntity =
        realm.where(DocumentEntity::class.java).equalTo("documentId", currentDocumentId!!)
            .findFirst()!!
    expirationDate.postValue(currentDocument.expiryDate)
  }

  override fun retryAction(retryableAction: RetryableAction) {
    if (retryableAction !is StepRetryableAction) {
      return
    }

    // Only ADVANCE and POPULATE_FORM are re-run, and any other StepRetryableAction is ignored.
    when (retryableAction) {
      StepRetryableAction.ADVANCE -> advance()
      StepRetryableAction.POPULATE_FORM -> populateForm()
      else -> {}
    }
  }
}
