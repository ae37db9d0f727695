/*
 * Supplies navigation actions without arguments from the portrait edit screen to the liveness and
 * assisted capture screens. The private constructor leaves the companion functions as the only
 * entry points.
 */
package com.torsarel.precheck.steps.portrait

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class PortraitCaptureEditFragmentDirections private constructor() {
  companion object {
    fun actionPortraitCaptureEditFragmentToLivenessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_portraitCaptureEditFragment_to_livenessFragment)

    fun actionPortraitCaptureEditFragmentToAssistedCaptureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_portraitCaptureEditFragment_to_assistedCaptureFragment)
  }
}
