/*
 * Builds view models whose public constructor takes three Strings, passing check id, request id
 * and guest token in that order; any other constructor shape makes reflection throw.
 */
package com.torsarel.precheck.steps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PrecheckStepViewModelFactory(
    private val checkId: String,
    private val requestId: String,
    val guestToken: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(String::class.java, String::class.java, String::class.java)
            .newInstance(checkId, requestId, guestToken)
    }

}
