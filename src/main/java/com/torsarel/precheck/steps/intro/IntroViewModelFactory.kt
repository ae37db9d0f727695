/*
 * Creates the requested view model through its public String constructor, passing guestToken; a
 * class without one makes getConstructor throw.
 */
package com.torsarel.precheck.steps.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IntroViewModelFactory(private val guestToken: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(String::class.java).newInstance(guestToken)
    }
}
