/*
 * Holds the entered code and its error message id for a data-bound landing screen. advance
 * validates on an IO coroutine, shows loading for UI_DELAY and then posts a one-shot forward
 * event. validate stores its result in the private valid field, so isValid is only meaningful
 * after validate runs.
 */
package com.torsarel.precheck.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.R
import com.torsarel.precheck.UI_DELAY
import com.torsarel.precheck.common.model.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LandingFragmentViewModel : ViewModel() {
    val loading = MutableLiveData(false)

    val navigateForwards = MutableLiveData<Event<Boolean>>()
    val navigateBackwards = MutableLiveData<Event<Boolean>>()

    val code = MutableLiveData<String>()
    val codeError = MutableLiveData<Int?>(null)

    private var valid: Boolean = false
    /**
     * A null or blank code posts code_not_blank, and any character that is not a letter or digit
     * posts invalid_code. Otherwise the error is cleared, so "AB12" passes and "AB-12" fails at
     * index 2.
     */
    fun validate() {
        valid = true
        code.value?.let { code ->
            if (code.isBlank()) {
                // postValue is used because advance calls validate from Dispatchers.IO.
                codeError.postValue(R.string.code_not_blank)
                valid = false
                return
            }

            // This local shadows the field, so the loop flag stays separate and the field is set
            // through this.valid.
            var valid = true
            for (i in 0 until code.length) {
                if (!code[i].isLetterOrDigit()) {
                    valid = false
                    break
                }
            }

            if (!valid) {
                codeError.postValue(R.string.invalid_code)
                this.valid = false
                return
            }

            codeError.postValue(null)
            return
        }

        codeError.postValue(R.string.code_not_blank)
        valid = false
        return
    }

    fun isValid() = valid

    fun advance() {
        // Every LiveData write inside this coroutine uses postValue because it runs on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            validate()
            if (!isValid()) return@launch

            loading.postValue(true)
            delay(UI_DELAY)
            // Loading is cleared before the forward event is posted.
            loading.postValue(false)
            navigateForwards.postValue(Event(true))
        }
    }
}
