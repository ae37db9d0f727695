// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm

/**
 * The Realm handed to RealmMigration.migrate. The app's migration only receives it and calls
 * nothing on it, so it carries no members.
 */
class DynamicRealm internal constructor()
