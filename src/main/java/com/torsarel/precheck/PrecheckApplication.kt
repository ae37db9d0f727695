/*
 * Runs process-wide setup once per app start. It exposes the Application object as a static
 * instance, initialises TrustKit, sets up Realm's default configuration, and creates notification
 * channels.
 */
package com.torsarel.precheck

import android.app.Application
import android.util.Log
import com.datatheorem.android.trustkit.TrustKit
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.features.notifications.NotificationPublisher
import io.realm.Realm
import io.realm.RealmConfiguration

class PrecheckApplication: Application() {

    companion object {
        lateinit var instance: PrecheckApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so instance can be read during the rest of startup; reading it earlier throws
        // UninitializedPropertyAccessException.
        instance = this
        // TrustKit reads its pinning policy from the app's network security configuration.
        TrustKit.initializeWithNetworkSecurityConfiguration(this)
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build()
        )
        try {
            NotificationPublisher.configureNotificationChannels()
        } catch (exception: NoSuchMethodError) {
            Log.e(this.TAG, exception.stackTraceToString())
        }
    }
}
