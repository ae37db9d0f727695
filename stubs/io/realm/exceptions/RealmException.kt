// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm.exceptions

/**
 * General Realm failure. The stand-in also throws it when copyToRealm meets a primary key value
 * that is already stored.
 */
class RealmException(detailMessage: String, exception: Throwable?) :
    RuntimeException(detailMessage, exception)
