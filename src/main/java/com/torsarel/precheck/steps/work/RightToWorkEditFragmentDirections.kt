/*
 * Builds the navigation action from the edit screen to the right-to-work flow, packing check id,
 * sender destination id, guest token and request id into a Bundle.
 */
package com.torsarel.precheck.steps.work

import android.os.Bundle

import androidx.navigation.NavDirections

import com.torsarel.precheck.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class RightToWorkEditFragmentDirections private constructor() {
  private data class ActionRightToWorkEditFragmentToRightToWork(
    val checkId: String,
    val sender: Int,
    val guestToken: String,
    val requestId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_rightToWorkEditFragment_to_right_to_work

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        // sender is the only Int argument; the rest are strings.
        result.putInt("sender", this.sender)
        result.putString("guestToken", this.guestToken)
        result.putString("requestId", this.requestId)
        return result
      }
  }

  companion object {
    fun actionRightToWorkEditFragmentToRightToWork(
      checkId: String,
      sender: Int,
      guestToken: String,
      requestId: String
    ): NavDirections = ActionRightToWorkEditFragmentToRightToWork(checkId, sender, guestToken,
        requestId)
  }
}
