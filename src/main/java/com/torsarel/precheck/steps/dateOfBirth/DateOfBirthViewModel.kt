/*
 * Backs the date-of-birth step. It holds the entered date as text, checks it against an age
 * window, and stores it on the Realm PrecheckEntity whose checkId matches. populateForm loads the
 * stored value into dob and picks the prompt; advance validates, saves, then signals
 * navigateForwards. Both report an AuthException through authException, tagged with a
 * StepRetryableAction so that retryAction can rerun the same operation. Work runs on the IO
 * dispatcher, so LiveData updates use postValue.
 */
package com.torsarel.precheck.steps.dateOfBirth

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.DATE_FORMAT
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
import com.torsarel.precheck.steps.PrecheckStepViewModel
import com.torsarel.precheck.steps.StepRetryableAction
import io.realm.Realm
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DateOfBirthViewModel(
  override val checkId: String,
  override val requestId: String,
  override val guestToken: String
) : ViewModel(), PrecheckStepViewModel, LocalAuthViewModel {
  /**
   * Result of the last validate call, returned by isValid. It stays false until validate runs.
   */
  var valid = false

  /**
   * Set only once, on the first load, to the enter or confirm string resource.
   */
  val autoPopulatedPrompt: MutableLiveData<Int?> = MutableLiveData(null)
  override val loading: MutableLiveData<Boolean> = MutableLiveData(false)
  override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData()
  override val navigateForwards: MutableLiveData<Event<Boolean>> = MutableLiveData()
  override val navigateBackwards: MutableLiveData<Event<Boolean>> = MutableLiveData()
  val dob: MutableLiveData<String> = MutableLiveData()

  /**
   * Null means no error; otherwise it holds the string resource id of the message to show.
   */
  val dobFieldError: MutableLiveData<Int?> = MutableLiveData()

  override fun validate() {
    // Starts as valid, and any failing branch below clears the flag.
    valid = true

    // Null or blank text skips this block and falls through to the required-field error.
    dob.value?.takeIf { it.isNotBlank() }?.let {
      dobFieldError.postValue(null)
      try {
        // Text that does not match DATE_FORMAT throws DateTimeParseException, which is caught
        // below.
        val date = LocalDate.parse(it, DateTimeFormatter.ofPattern(DATE_FORMAT))
        // The checks run in order: future, under sixteen, over 150 years. A date ten years back
        // passes the first check but fails the second. A date exactly sixteen years back is not
        // after the limit, so it is accepted. A date 200 years back fails only the third check.
        if (date.isAfter(LocalDate.now())) {
          valid = false;
          dobFieldError.postValue(R.string.dob_future_error)
        } else if (date.isAfter(LocalDate.now().minusYears(16))) {
          valid = false;
          dobFieldError.postValue(R.string.dob_sixteen_years_error)
        } else if (date.isBefore(LocalDate.now().minusYears(150))) {
          valid = false;
          dobFieldError.postValue(R.string.dob_very_old_error)
        } else {
          dobFieldError.postValue(null)
        }
      } catch (e: DateTimeParseException) {
        Log.e(TAG, "Invalid date.", e)
        valid = false;
        dobFieldError.postValue(R.string.dob_invalid_error)
      }
    } ?: kotlin.run {
      dobFieldError.postValue(R.string.dob_required_error)
      valid = false
      return
    }
  }

  override fun isValid(): Boolean {
    return valid
  }

  override fun isTouched(): Boolean {
    // Counts as touched once dob holds any value, including one loaded from storage.
    return dob.value != null
  }

  override fun advance() {
    viewModelScope.launch(Dispatchers.IO) {
      validate()

      if (!isValid()) {
        // Invalid input stops here without showing loading, because validate has already posted
        // the field error.
        return@launch
      }

      loading.postValue(true)

      delay(UI_DELAY)

      val realm: Realm

      try {
        realm = RealmService.fetchRealm()
        realm.refresh()
      } catch (e: AuthException) {
        authException.postValue(Event(AuthInterruption(e, StepRetryableAction.ADVANCE)))
        loading.postValue(false)
        return@launch
      }

      // use closes the Realm after saving, even if saving throws.
      realm.use { saveDetails(it) }

      loading.postValue(false)
      navigateForwards.postValue(Event(true))
    }
  }

  override fun populateForm() {
    viewModelScope.launch(Dispatchers.IO) {
      loading.postValue(true)

      delay(UI_DELAY)

      val realm: Realm

      try {
        realm = RealmService.fetchRealm()
        realm.refresh()
      } catch (e: AuthException) {
        authException.postValue(Event(AuthInterruption(e, StepRetryableAction.POPULATE_FORM)))
        loading.postValue(false)
        return@launch
      }

      realm.use { loadDetails(it) }

      loading.postValue(false)
    }
  }

  private fun saveDetails(realm: Realm) {
    // Requires a PrecheckEntity with this checkId to exist; otherwise the !! throws
    // NullPointerException.
    val entity = realm.where(PrecheckEntity::class.java)
      .equalTo(PrecheckEntity::checkId.name, checkId)
      .findFirst()!!

    // Realm allows a managed object to change only inside a write transaction.
    realm.executeTransaction {
      entity.dob = dob.value
    }
  }

  private fun loadDetails(realm: Realm) {
    val entity = realm.where(PrecheckEntity::class.java)
      .equalTo(PrecheckEntity::checkId.name, checkId)
      .findFirst()!!

    // The prompt is decided only on the first load: enter if the stored dob is null or blank,
    // confirm otherwise.
    if (autoPopulatedPrompt.value == null) {
      autoPopulatedPrompt.postValue(if (entity.dob.isNullOrBlank()) R.string.enter else R.string.confirm)
    }

    // Posts the stored value, which may be null, so the field can also be cleared.
    dob.postValue(entity.dob)
  }

  override fun retryAction(retryableAction: RetryableAction) {
    // Only StepRetryableAction values are acted on; other RetryableAction types are ignored.
    if (retryableAction is StepRetryableAction) {
      when (retryableAction) {
        StepRetryableAction.ADVANCE -> {
          advance()
        }
        StepRetryableAction.POPULATE_FORM -> {
          populateForm()
        }
        else -> Unit
      }
    }
  }
}
