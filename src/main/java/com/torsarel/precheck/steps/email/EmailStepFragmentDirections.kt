/*
 * Builds the navigation action that leaves the email step for the date-of-birth step. It packs the
 * three ids into a Bundle under the same key names that EmailStepFragmentArgs uses.
 */
package com.torsarel.precheck.steps.email

import android.os.Bundle

import androidx.navigation.NavDirections

import com.torsarel.precheck.R

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class EmailStepFragmentDirections private constructor() {
    private data class ActionEmailStepFragmentToDateOfBirthStepFragment(
		val checkId: String,
		val requestId: String,
		val guestToken: String
	) : NavDirections {
        override val actionId: Int = R.id.action_emailStepFragment_to_dateOfBirthStepFragment

        /**
         * The getter builds a new Bundle on every read, so callers never share or mutate one
         * stored copy.
         */
        override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("checkId", this.checkId)
				result.putString("requestId", this.requestId)
				result.putString("guestToken", this.guestToken)
				return result
            }
    }

    companion object {
        fun actionEmailStepFragmentToDateOfBirthStepFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionEmailStepFragmentToDateOfBirthStepFragment(checkId,
        requestId, guestToken)
    }
}
