/*
 * Saves the latest FCM token in the app's private shared preferences and reads it back; both
 * methods use the same preferences file and key.
 */
package com.torsarel.precheck.features.notifications

import android.content.Context

import com.torsarel.precheck.PrecheckApplication

/**
 * Stores and retrieves local Firebase messaging token
 */
object FirebaseTokenService {
    private const val KEY_FCM_TOKEN = "firebase-token"

    fun storeToken(fcmToken: String) {
        val preferences = PrecheckApplication.instance.getSharedPreferences(
            "com.rightcheck", Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putString(KEY_FCM_TOKEN, fcmToken)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    fun fcmToken(): String? {
        val preferences = PrecheckApplication.instance.getSharedPreferences(
            "com.rightcheck", Context.MODE_PRIVATE
        )
        // Returns null until storeToken has been called.
        return preferences.getString(KEY_FCM_TOKEN, null)
    }
}
