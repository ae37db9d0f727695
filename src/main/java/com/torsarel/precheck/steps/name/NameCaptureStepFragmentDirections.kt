/*
 * Describes the navigation from the name step to the contact number step. The companion factory
 * returns a private data class whose actionId selects the graph action and whose arguments Bundle
 * carries the three strings under the checkId, requestId and guestToken keys.
 */
package com.torsarel.precheck.steps.name

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class NameCaptureStepFragmentDirections private constructor() {
    companion object {
        fun actionNameCaptureStepFragmentToContactNumberStepFragment(
            checkId: String,
            requestId: String,
            guestToken: String
        ): NavDirections = ActionNameCaptureStepFragmentToContactNumberStepFragment(checkId, requestId, guestToken)
    }

    private data class ActionNameCaptureStepFragmentToContactNumberStepFragment(
        val checkId: String,
        val requestId: String,
        val guestToken: String
    ) : NavDirections {
        /**
         * Resolved from the generated R class, so the action must exist in the navigation graph or
         * this does not compile.
         */
        override val actionId: Int = R.id.action_nameCaptureStepFragment_to_contactNumberStepFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("checkId", this.checkId)
            result.putString("requestId", this.requestId)
            result.putString("guestToken", this.guestToken)
            return result
        }
    }
}
