// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm

/**
 * Base class of the stored entities. An object made with its constructor is unmanaged; the copy
 * that Realm.copyToRealm returns, and what queries find, are managed: they are the stored objects
 * themselves, so setting their properties inside executeTransaction changes what later queries
 * find.
 */
abstract class RealmObject {
    // Transient, with no getter, so reflection over the entities' fields (the store's copies,
    // Jackson) never sees it.
    @Transient
    internal var store: RealmStore? = null

    /** Set when the object is deleted from its Realm; it can then no longer be copied into one. */
    @Transient
    internal var deleted = false

    /** Removes this managed object from its Realm; links to it from stored objects become null. */
    fun deleteFromRealm() {
        // No write transaction is required here; Realm Java throws IllegalStateException when an
        // object is deleted outside one.
        synchronized(RealmStore.lock) {
            val owner = store ?: throw IllegalStateException("Object not managed by Realm, so it cannot be removed.")
            owner.delete(this)
        }
    }
}
