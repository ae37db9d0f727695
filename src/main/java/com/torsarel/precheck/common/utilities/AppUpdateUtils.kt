package com.torsarel.precheck.common.utilities

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateUtils {

    /**
     * Checks for any available updates on Google Play.
     * It will start an immediate update flow if available.
     *
     * @param activity The activity you want the update information in.
     */
    fun checkForAndStartUpdate(activity: Activity) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Nothing happens unless Play reports an available update that may run as IMMEDIATE. A
        // failed info task has no listener, so it is ignored.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // The outcome is delivered to the activity's onActivityResult with request code
                // 100.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    100
                )
            }
        }
    }
}
