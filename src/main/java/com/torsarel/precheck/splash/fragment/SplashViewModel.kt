/*
 * Runs the splash screen: after a fixed wait it goes to onboarding when there is no guest token,
 * or otherwise fetches the request for the token and hands its id and the token to the check flow.
 * Each outcome is posted from the IO coroutine as a one-shot Event on LiveData.
 */
package com.torsarel.precheck.splash.fragment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.utilities.RequestExceptionMapper
import com.torsarel.precheck.common.utilities.RetrofitClient
import com.torsarel.precheck.requests.CandidateRequestException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Specifies the required time of the splash screen.
 */
private const val DELAY_TIME_SPLASH = 3000L

/**
 * Only a request whose status equals this string may go on to the check, and any other status is
 * reported as an error.
 */
private const val REQUEST_STATUS_REQUESTED = "REQUESTED"

class SplashViewModel : ViewModel() {

    val navigateToOnboarding = MutableLiveData<Event<Boolean>>()

    val navigateToCheck = MutableLiveData<Event<Pair<String, String>>>()

    val requestError = MutableLiveData<Event<Exception>>()

    val loading = MutableLiveData<Boolean>()

    fun handleGuestToken(guestToken: String?) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            // The wait comes before the token check, so even the onboarding path starts only after
            // three seconds.
            delay(DELAY_TIME_SPLASH)
            guestToken ?: run {
                navigateToOnboarding.postValue(Event(true))
                return@launch
            }
            Log.i(TAG, "Fetching request with guest token.")
            Log.d(TAG, "Resource server URL: https://resource-server.example/")
            try {
                val request = RetrofitClient.requestService.getRequest(guestToken)
                // A request in any other status becomes a CandidateRequestException, so it is
                // reported through requestError like other request failures.
                if (request.requestStatus != REQUEST_STATUS_REQUESTED) {
                    throw CandidateRequestException("Request has already been completed.")
                }
                navigateToCheck.postValue(Event(Pair(request.id, guestToken)))
            } catch (cre: CandidateRequestException) {
                Log.e(TAG, "Error fetching request.", cre)
                requestError.postValue(Event(cre))
            } catch (e: Exception) {
                Log.e(TAG, "Error fetching request.", e)
                // Other exceptions are mapped to a request exception; if the mapper returns null,
                // the original exception is rethrown instead.
                requestError.postValue(
                    Event(
                        RequestExceptionMapper.requestExceptionFromResponse(e) ?: throw e
                    )
                )
            } finally {
                loading.postValue(false)
            }

        }
    }
}
