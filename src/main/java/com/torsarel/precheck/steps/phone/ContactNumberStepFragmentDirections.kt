/*
 * Builds the navigation action that leads from the contact-number step to the email step and
 * carries the three string arguments. Callers reach it only through the companion factory, which
 * returns a NavDirections holding an action id and an argument bundle.
 */
package com.torsarel.precheck.steps.phone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class ContactNumberStepFragmentDirections private constructor() {
  private data class ActionContactNumberStepFragmentToEmailStepFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_contactNumberStepFragment_to_emailStepFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  public companion object {
    /**
     * The return type is the NavDirections interface, so callers never see the private class.
     */
    public fun actionContactNumberStepFragmentToEmailStepFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionContactNumberStepFragmentToEmailStepFragment(checkId, requestId,
        guestToken)
  }
}
