/*
 * Minimal contract for step component view models: a loading flag and the id of their check.
 */
package com.torsarel.precheck.steps

import androidx.lifecycle.MutableLiveData

interface PrecheckStepComponentViewModel {
    val loading: MutableLiveData<Boolean>

    val checkId: String
}
