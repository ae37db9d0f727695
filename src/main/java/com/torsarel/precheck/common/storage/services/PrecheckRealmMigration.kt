/*
 * Realm migration that changes no schema: it refuses any upgrade to a newer version and otherwise
 * only logs both versions.
 */
package com.torsarel.precheck.common.storage.services

import android.util.Log
import com.torsarel.precheck.common.extensions.TAG
import io.realm.DynamicRealm
import io.realm.RealmMigration
import java.util.Locale

@Suppress("EqualsOrHashCode")
class PrecheckRealmMigration : RealmMigration {

    /**
     * Example: a stored version of 10 with a target of 11 throws, while 11 to 11 only logs.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        if (oldVersion < newVersion) {
            throw IllegalStateException(String.format(Locale.US, "Migration missing from v%d to v%d", oldVersion, newVersion))
        }

        Log.d(TAG, "realmConfig: Old version of realm schema: $oldVersion")
        Log.d(TAG, "realmConfig: New version of realm schema: $newVersion")

        Log.d(TAG, "realmConfig: Migration complete.")
    }

    /**
     * Every instance equals every other, so configurations built separately, each with a fresh
     * instance, can compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is PrecheckRealmMigration
    }

    override fun hashCode(): Int {
        return 100
    }
}
