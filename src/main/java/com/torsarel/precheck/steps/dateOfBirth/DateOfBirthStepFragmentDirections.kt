/*
 * Supplies the one navigation action that leads from the date-of-birth step to the portrait
 * capture step. It packs the three identifiers into a Bundle under the same keys that
 * DateOfBirthStepFragmentArgs reads.
 */
package com.torsarel.precheck.steps.dateOfBirth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class DateOfBirthStepFragmentDirections private constructor() {
  /**
   * The class is private, so callers only ever see it through the NavDirections interface.
   */
  private data class ActionDateOfBirthStepFragmentToPortraitCaptureStepFragment(
    val checkId: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_dateOfBirthStepFragment_to_portraitCaptureStepFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments.
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  companion object {
    fun actionDateOfBirthStepFragmentToPortraitCaptureStepFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections =
        ActionDateOfBirthStepFragmentToPortraitCaptureStepFragment(checkId, requestId, guestToken)
  }
}
