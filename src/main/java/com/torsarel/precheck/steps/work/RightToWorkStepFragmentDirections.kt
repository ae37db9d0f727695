/*
 * Builds the NavDirections for the two navigation actions that leave the right-to-work step: one
 * to an overview destination and one to a right-to-work destination that also takes an Int sender.
 * The private constructor and private action classes let callers get instances only from the
 * companion factories, typed as NavDirections. Each action pairs a resource action ID with a
 * Bundle that its getter builds on every access.
 */
package com.torsarel.precheck.steps.work

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class RightToWorkStepFragmentDirections private constructor() {
  private data class ActionRightToWorkFragmentToOverviewFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    /**
     * Resource ID that selects this action in the navigation graph.
     */
    public override val actionId: Int = R.id.action_rightToWorkFragment_to_overviewFragment

    /**
     * Uses the same three keys as RightToWorkStepFragmentArgs, with every value stored as a
     * String.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  private data class ActionRightToWorkStepFragmentToRightToWork(
    public val checkId: String,
    public val sender: Int,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_rightToWorkStepFragment_to_right_to_work

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        // sender is the only Int argument, stored with putInt, so the receiving side must read it
        // as an Int under "sender".
        result.putInt("sender", this.sender)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  public companion object {
    /**
     * Returns the NavDirections interface type, which keeps the private action class out of the
     * public API.
     */
    public fun actionRightToWorkFragmentToOverviewFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections =
        ActionRightToWorkFragmentToOverviewFragment(checkId, requestId, guestToken)

    /**
     * The parameter order (checkId, sender, requestId, guestToken) matches the constructor.
     */
    public fun actionRightToWorkStepFragmentToRightToWork(
      checkId: String,
      sender: Int,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionRightToWorkStepFragmentToRightToWork(checkId, sender, requestId,
        guestToken)
  }
}
