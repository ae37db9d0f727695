/*
 * Builds the navigation actions that leave the intro step, one toward name capture and one toward
 * the overview, each carrying checkId, requestId and guestToken. The outer class cannot be
 * instantiated, so callers use the companion functions, which hide the private data classes behind
 * the NavDirections type. Each action pairs a fixed resource id with an arguments Bundle that uses
 * the same keys as IntroFragmentArgs for requestId and guestToken.
 */
package com.torsarel.precheck.steps.intro

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class IntroFragmentDirections private constructor() {
    private data class ActionIntroFragmentToNameCaptureFragment(
        val checkId: String,
        val requestId: String,
        val guestToken: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_introFragment_to_nameCaptureFragment

        /**
         * The Bundle is rebuilt from the data class fields on each access, so it always reflects
         * the values passed at construction.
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

    private data class ActionIntroFragmentToOverviewFragment(
        val checkId: String,
        val requestId: String,
        val guestToken: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_introFragment_to_overviewFragment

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
        /**
         * The parameter order is checkId, requestId, guestToken, and IntroFragment passes them in
         * that order.
         */
        fun actionIntroFragmentToNameCaptureFragment(
            checkId: String,
            requestId: String,
            guestToken: String
        ): NavDirections = ActionIntroFragmentToNameCaptureFragment(checkId, requestId, guestToken)

        fun actionIntroFragmentToOverviewFragment(
            checkId: String,
            requestId: String,
            guestToken: String
        ): NavDirections = ActionIntroFragmentToOverviewFragment(checkId, requestId, guestToken)
    }
}
