/*
 * Hosts the app's navigation graph in one activity. On creation it inflates the layout, logs an
 * analytics screen view on every navigation destination change, and starts an app update check. A
 * new intent delivered to the running activity replaces the stored intent, and if it carries a
 * data URI, navigation jumps to the splash destination.
 */
package com.torsarel.precheck

import android.os.Bundle
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.torsarel.precheck.common.utilities.AppUpdateUtils
import com.torsarel.precheck.databinding.MainActivityBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding: MainActivityBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Log a screen view for every navigation destination change
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.addOnDestinationChangedListener { _, destination, _ ->
            val bundle = Bundle()
            // The cast requires every destination to have a String label; a null label makes it
            // throw.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, destination.label as String)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, destination.label as String)
            // The route may be null, in which case the location parameter is stored as null.
            bundle.putString(FirebaseAnalytics.Param.LOCATION, destination.route)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
        // Runs on every onCreate, including when the activity is recreated, because
        // savedInstanceState is not checked.
        AppUpdateUtils.checkForAndStartUpdate(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, processIntent would read the original intent through the intent
        // property instead of this one.
        setIntent(intent)
        processIntent()
    }

    private fun processIntent() {
        // Only intents that carry a data URI trigger navigation; any other new intent is ignored.
        if (intent.data != null) {
            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.navigate(R.id.splashFragment)
        }
    }

}
