/*
 * View models publish authentication interruptions through LiveData and rerun an interrupted
 * action when asked.
 */
package com.torsarel.precheck.common.interfaces

import androidx.lifecycle.MutableLiveData
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.model.Event

interface LocalAuthViewModel {
    val authException: MutableLiveData<Event<AuthInterruption>>

    fun retryAction(retryableAction: RetryableAction)
}
