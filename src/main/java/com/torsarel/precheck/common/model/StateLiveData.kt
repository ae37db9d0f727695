package com.torsarel.precheck.common.model

import androidx.lifecycle.MutableLiveData

/**
 * A generic class implementing the
 * [LiveData](https://developer.android.com/reference/android/arch/lifecycle/LiveData)-Class.
 * Hence this class is Lifecycle-aware.
 *
 * This live data class allows the usage of typed data using [StateData].
 *
 * Other than the base LiveData, this class ensures the data is updated by using
 * [MutableLiveData.postValue]
 *
 * @see StateData
 * @see Lifecycle
 */
class StateLiveData<T> : MutableLiveData<StateData<T>>() {

    /**
     * Posts a loading state.
     */
    fun postLoading() {
        // Each post wraps a fresh StateData, so earlier emitted values never change. postValue
        // works from any thread. If several posts arrive before the main thread runs, only the
        // last is delivered.
        postValue(StateData<T>().loading())
    }

    /**
     * Posts an error state.
     * @param throwable The [Throwable] that gets set inside [StateData].
     */
    fun postError(throwable : Throwable) {
        postValue(StateData<T>().error(throwable))
    }

    /**
     * Posts a success state.
     * @param data Data that gets set inside [StateData].
     */
    fun postSuccess(data : T) {
        postValue(StateData<T>().success(data))
    }
}
