/*
 * Exposes the check ID and a loading flag, starting false, as the step component contract
 * requires.
 */
package com.torsarel.precheck.steps.work.misc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsarel.precheck.steps.PrecheckStepComponentViewModel

class MiscDocumentSelectionViewModel(override val checkId: String) : ViewModel(), PrecheckStepComponentViewModel {
  override val loading = MutableLiveData(false)
}
