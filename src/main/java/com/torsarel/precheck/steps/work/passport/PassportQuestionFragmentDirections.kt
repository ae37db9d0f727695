/*
 * Builds the two navigation actions that leave the passport question screen. Each companion
 * factory returns a private NavDirections data class that pairs a resource action id with an
 * arguments Bundle. The private constructor means callers only use the companion factories.
 */
package com.torsarel.precheck.steps.work.passport

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class PassportQuestionFragmentDirections private constructor() {
  private data class ActionPassportQuestionFragmentToIrishPassportFragment(
    val checkId: String,
    val requestId: String,
    val guestToken: String,
    val sender: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_passportQuestionFragment_to_irishPassportFragment

    /**
     * Builds a new Bundle on every read, using the same key names as PassportQuestionFragmentArgs.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("checkId", this.checkId)
      result.putString("requestId", this.requestId)
      result.putString("guestToken", this.guestToken)
      result.putInt("sender", this.sender)
      return result
    }
  }

  /**
   * The parameter order here starts with sender, unlike the Irish passport action. Callers must
   * match each factory's own order.
   */
  private data class ActionPassportQuestionFragmentToPassportCaptureFragment(
    val sender: Int,
    val checkId: String,
    val requestId: String,
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_passportQuestionFragment_to_passport_capture_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("sender", this.sender)
      result.putString("checkId", this.checkId)
      result.putString("requestId", this.requestId)
      result.putString("guestToken", this.guestToken)
      return result
    }
  }

  companion object {
    /**
     * Returns the interface type, so callers can only pass the result to navigate.
     */
    fun actionPassportQuestionFragmentToIrishPassportFragment(
      checkId: String,
      requestId: String,
      guestToken: String,
      sender: Int
    ): NavDirections =
        
        ActionPassportQuestionFragmentToIrishPassportFragment(checkId, requestId, guestToken, sender)

    fun actionPassportQuestionFragmentToPassportCaptureFragment(
      sender: Int,
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections =
        
        ActionPassportQuestionFragmentToPassportCaptureFragment(sender, checkId, requestId,
        guestToken)
  }
}
