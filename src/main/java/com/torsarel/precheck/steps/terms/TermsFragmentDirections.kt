/*
 * Builds the navigation action from the terms screen to the success screen, with the guest token
 * as its only argument.
 */
package com.torsarel.precheck.steps.terms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class TermsFragmentDirections private constructor() {
  private data class ActionTermsFragmentToSuccessFragment(
    val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_termsFragment_to_successFragment

    /**
     * Builds a new Bundle each time it is read, with the token stored under the key "guestToken".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  companion object {
    fun actionTermsFragmentToSuccessFragment(guestToken: String): NavDirections =
        ActionTermsFragmentToSuccessFragment(guestToken)
  }
}
