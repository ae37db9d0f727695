/*
 * Navigation directions out of the splash screen. Onboarding is an action with no arguments, while
 * the precheck action carries the request id and guest token. The Bundle keys "requestId" and
 * "guestToken" must match the argument names the destination reads.
 */
package com.torsarel.precheck.splash.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class SplashFragmentDirections private constructor() {
    companion object {
        fun actionSplashFragmentToOnboardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment)

        fun actionSplashFragmentToPrecheckNav(requestId: String, guestToken: String): NavDirections = ActionSplashFragmentToPrecheckNav(requestId, guestToken)
    }

    private data class ActionSplashFragmentToPrecheckNav(val requestId: String, val guestToken: String) : NavDirections {
        override val actionId: Int = R.id.action_splashFragment_to_precheck_nav

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                result.putString("requestId", this.requestId)
                result.putString("guestToken", this.guestToken)
                return result
            }
    }
}
