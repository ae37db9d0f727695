/*
 * Holds state for the review step: a loading flag and forward and backward navigation events
 * exposed as LiveData. The updates run in IO coroutines on viewModelScope after a fixed UI_DELAY.
 * advance shows loading, waits, hides it and then posts a forward navigation event, and
 * retryAction runs advance again for ADVANCE.
 */
package com.torsarel.precheck.steps.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.UI_DELAY
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.model.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReviewViewModel(
  val checkId: String,
  val requestId: String,
  val guestToken: String,
) : ViewModel(), LocalAuthViewModel {

  val loading: MutableLiveData<Boolean> = MutableLiveData(false)

  override val authException: MutableLiveData<Event<AuthInterruption>> = MutableLiveData()

  val navigateForwards: MutableLiveData<Event<Boolean>> = MutableLiveData()

  val navigateBackwards: MutableLiveData<Event<Boolean>> = MutableLiveData()

  fun populateForm() {
    // The flag is set before the coroutine starts, so observers see loading right away, and the
    // coroutine clears it after UI_DELAY.
    loading.postValue(true)
    viewModelScope.launch(Dispatchers.IO) {
      delay(UI_DELAY)
      loading.postValue(false)
    }
  }

  fun advance() {
    viewModelScope.launch(Dispatchers.IO) {
      // Uses postValue because the coroutine runs on an IO thread, not the main thread.
      loading.postValue(true)
      delay(UI_DELAY)
      loading.postValue(false)
      // Posted after loading is cleared, so the forward event follows the end of the loading
      // state.
      navigateForwards.postValue(Event(true))
    }
  }

  override fun retryAction(retryableAction: RetryableAction) {
    // Any action that is not a ReviewRetryableAction is ignored.
    if (retryableAction is ReviewRetryableAction) {
      when (retryableAction) {
        ReviewRetryableAction.ADVANCE -> advance()
      }
    }
  }

}
