// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm

/**
 * Called by Realm.getInstance when a configuration's schema version is higher than the stored
 * one and the configuration does not ask for the Realm to be deleted instead.
 */
interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
