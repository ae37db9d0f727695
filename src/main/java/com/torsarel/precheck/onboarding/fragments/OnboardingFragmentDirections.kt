/*
 * Wraps navigation action ids as argument-free NavDirections for leaving the onboarding screen.
 */
package com.torsarel.precheck.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torsarel.precheck.R

class OnboardingFragmentDirections private constructor() {
  companion object {
    /**
     * Used when the next button is pressed on the last onboarding page.
     */
    fun actionOnboardingFragmentToLandingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_landingFragment)

    fun actionOnboardingFragmentToSplashFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_splashFragment)
  }
}
