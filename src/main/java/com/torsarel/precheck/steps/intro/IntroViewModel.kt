/*
 * Loads the candidate's request with the guest token into checkRequest as loading, success or
 * error state, and then opens the local check. createOrLoadCheck reuses the first stored
 * PrecheckEntity or saves a new one built from that request, and posts the check's id as a
 * one-shot event. The new check reads checkRequest's current data, so fetchCheckRequest should
 * succeed first or the check holds only its id. If opening Realm fails with an AuthException, an
 * AuthInterruption is posted, and retryAction later reruns createOrLoadCheck.
 */
package com.torsarel.precheck.steps.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.interfaces.LocalAuthViewModel
import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.model.StateLiveData
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.common.utilities.RequestExceptionMapper
import com.torsarel.precheck.common.utilities.RetrofitClient
import com.torsarel.precheck.requests.RequestDTO

import io.realm.Realm

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class IntroViewModel(val guestToken: String) : ViewModel(), LocalAuthViewModel {
    val checkRequest = StateLiveData<RequestDTO>()
    val localCheckId = MutableLiveData<Event<String>>()
    override val authException = MutableLiveData<Event<AuthInterruption>>()
    val loading = MutableLiveData(false)

    open fun fetchCheckRequest() {
        checkRequest.postLoading()
        viewModelScope.launch {
            try {
                val request = RetrofitClient.requestService.getRequest(guestToken)
                checkRequest.postSuccess(request)
            } catch (t: Throwable) {
                // Only throwables the mapper turns into a request exception are posted as the
                // error state; any other throwable is rethrown from the coroutine.
                val exception = RequestExceptionMapper.requestExceptionFromResponse(t) ?: throw t
                checkRequest.postError(exception)
            }
        }
    }

    fun createOrLoadCheck() {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val realm: Realm

            try {
                realm = RealmService.fetchRealm()
                // Refreshing moves this background Realm to the latest committed version, so the
                // query below sees checks saved on other threads.
                realm.refresh()
            } catch (e: AuthException) {
                // CREATE_LOCAL_CHECK lets retryAction rerun this whole method, which shows loading
                // again.
                authException.postValue(Event(AuthInterruption(e, IntroRetryableAction.CREATE_LOCAL_CHECK)))
                loading.postValue(false)
                return@launch
            }

            // The first stored check is reused, so a new check is created only when none exists
            // yet.
            var check = realm.where(PrecheckEntity::class.java).findFirst()
            check = check ?: createLocalCheck(realm)
            // checkFromRequest always sets checkId for new checks; a stored check whose checkId is
            // null throws here.
            localCheckId.postValue(Event(check.checkId!!))
            realm.close()
            loading.postValue(false)
        }
    }

    private fun createLocalCheck(realm: Realm): PrecheckEntity {
        // When no request has loaded, this is null and the check gets only a random checkId.
        val request = checkRequest.value?.data
        val newCheck = checkFromRequest(request)
        // copyToRealm stores a managed copy, and the caller gets back the unmanaged newCheck,
        // which is only used for its checkId.
        realm.executeTransaction { it.copyToRealm(newCheck) }
        return newCheck
    }

    companion object {
        fun checkFromRequest(request: RequestDTO?): PrecheckEntity {
            return PrecheckEntity().apply {
                this.checkId = UUID.randomUUID().toString()
                // All words but the last form the forename, e.g. "Anna Maria Smith" gives "Anna
                // Maria" and "Smith"; a one-word name "Cher" leaves the list empty, so the
                // forename is null and the surname is "Cher".
                this.forename = request?.candidateName?.split(" ")?.dropLast(1)?.reduceOrNull { acc, s -> "$acc $s" }
                this.surname = request?.candidateName?.split(" ")?.lastOrNull()
                this.contactNumber = request?.candidateContactNumber
                this.email = request?.candidateEmail
            }
        }
    }

    /**
     * Only CREATE_LOCAL_CHECK is acted on; any other action is ignored.
     */
    override fun retryAction(retryableAction: RetryableAction) {
        if (retryableAction is IntroRetryableAction) {
            when (retryableAction) {
                IntroRetryableAction.CREATE_LOCAL_CHECK -> createOrLoadCheck()
                else -> {}
            }
        }
    }
}
