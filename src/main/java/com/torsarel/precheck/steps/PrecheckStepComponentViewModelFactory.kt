/*
 * Builds any view model whose public constructor takes a single String, passing it the check id; a
 * class without one makes the reflection call throw.
 */
package com.torsarel.precheck.steps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PrecheckStepComponentViewModelFactory(private val checkId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(String::class.java)
            .newInstance(checkId)
    }

}
