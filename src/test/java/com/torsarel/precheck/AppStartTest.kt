package com.torsarel.precheck

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test

class AppStartTest : AppTest() {
    @Test
    fun startShowsSplashThenOnboarding() {
        val activity = launchApp().get()
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
        idleUntil { activity.findViewById<View>(R.id.progress_indicator).visibility == View.VISIBLE }

        idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment }
    }
}
