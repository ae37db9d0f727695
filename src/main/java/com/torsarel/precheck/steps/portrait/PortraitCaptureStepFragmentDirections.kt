/*
 * Builds the navigation directions for leaving the portrait capture step, as a NavDirections value
 * that pairs an action id with its argument Bundle. Callers use only the companion factories,
 * since the private constructor blocks instantiation. Two actions carry no arguments, while the
 * right-to-work action carries three strings.
 */
package com.torsarel.precheck.steps.portrait

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class PortraitCaptureStepFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same three strings compare equal.
   */
  private data class ActionPortraitCaptureStepFragmentToRightToWorkStepFragment(
    val checkId: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_portraitCaptureStepFragment_to_rightToWorkStepFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, with keys matching the property names.
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id and passes no arguments.
     */
    public fun actionPortraitCaptureStepFragmentToLivenessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_portraitCaptureStepFragment_to_livenessFragment)

    public fun actionPortraitCaptureStepFragmentToRightToWorkStepFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections =
        ActionPortraitCaptureStepFragmentToRightToWorkStepFragment(checkId, requestId, guestToken)


    public fun actionPortraitCaptureStepFragmentToAssistedCaptureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_portraitCaptureStepFragment_to_assistedCaptureFragment)
  }
}
