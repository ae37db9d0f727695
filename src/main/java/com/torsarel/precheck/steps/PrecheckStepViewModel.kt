/*
 * Contract for a step's view model: the ids and guest token it works with, one-shot navigation
 * events in both directions, and form handling from populating through validating to advancing.
 */
package com.torsarel.precheck.steps

import androidx.lifecycle.MutableLiveData
import com.torsarel.precheck.common.model.Event

interface PrecheckStepViewModel {
    val loading: MutableLiveData<Boolean>
    val requestId: String
    val checkId: String
    val guestToken: String
    val navigateForwards: MutableLiveData<Event<Boolean>>
    val navigateBackwards: MutableLiveData<Event<Boolean>>

    fun populateForm()
    fun advance()
    fun validate()
    fun isValid(): Boolean
    fun isTouched(): Boolean
}
