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
    // Transient, with no getters, so reflection over the entities' fields (the store's copies,
    // Jackson) never sees them.
    @Transient
    private var store: RealmStore? = null

    @Transient
    private var deleted = false

    /**
     * Removes this managed object from its Realm; links to it from other stored objects become
     * null. Only inside a transaction, as in Realm.
     */
    fun deleteFromRealm() {
        synchronized(RealmStore.lock) {
            check(!deleted) { "Object is no longer valid to operate on. Was it deleted by another thread?" }
            val owner = store ?: throw IllegalArgumentException("Object not managed by Realm, so it cannot be removed.")
            owner.delete(this)
        }
    }

    internal fun managingStore(): RealmStore? = store

    internal fun wasDeleted(): Boolean = deleted

    internal fun bind(owner: RealmStore) {
        store = owner
        deleted = false
    }

    /** Leaves the Realm: deleted, or created by a transaction that was cancelled. */
    internal fun invalidate() {
        store = null
        deleted = true
    }
}
