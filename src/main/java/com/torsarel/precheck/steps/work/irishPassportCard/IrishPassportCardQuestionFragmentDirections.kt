/*
 * Defines the two navigation actions that leave the Irish passport card question screen, each as a
 * NavDirections that pairs an action resource id with an argument Bundle. Callers can only use the
 * companion factories, because the outer constructor and both action classes are private. The
 * capture action passes all four values under the keys that IrishPassportCardQuestionFragmentArgs
 * reads, while the share code action passes only sender and checkId.
 */
package com.torsarel.precheck.steps.work.irishPassportCard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class IrishPassportCardQuestionFragmentDirections private constructor() {
    private data class ActionIrishPassportQuestionFragmentToIrishPassportCapture(
        val sender: Int,
        val checkId: String,
        val requestId: String,
        val guestToken: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_irishPassportQuestionFragment_to_irish_passport_capture

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle has no
         * effect on later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("sender", this.sender)
                result.putString("checkId", this.checkId)
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                return result
            }
    }

    /**
     * Only sender and checkId go to the share code screen; requestId and guestToken are not passed
     * along this path.
     */
    private data class ActionIrishPassportQuestionFragmentToShareCodeQuestionFragment(
        val sender: Int,
        val checkId: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_irishPassportQuestionFragment_to_shareCodeQuestionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("sender", this.sender)
                result.putString("checkId", this.checkId)
                return result
            }
    }

    companion object {
        /**
         * Returns the value as the NavDirections interface, so the private type stays hidden while
         * actionId and arguments remain readable.
         */
        public fun actionIrishPassportQuestionFragmentToIrishPassportCapture(
            sender: Int,
            checkId: String,
            requestId: String,
            guestToken: String
        ): NavDirections = ActionIrishPassportQuestionFragmentToIrishPassportCapture(
                sender, checkId, requestId, guestToken
        )

        public fun actionIrishPassportQuestionFragmentToShareCodeQuestionFragment(sender: Int,
                checkId: String): NavDirections =
                ActionIrishPassportQuestionFragmentToShareCodeQuestionFragment(sender, checkId)
    }
}
