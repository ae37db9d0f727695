// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm

import android.content.Context

/**
 * An open Realm: a handle on one named store (see RealmStore), which lives in memory for the rest
 * of the process, so every getInstance with the same name sees the same data.
 */
class Realm private constructor(private val store: RealmStore) {

    /** The work of executeTransaction. */
    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /** A query over the stored objects of [clazz]. */
    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> {
        store.checkUsable()
        return RealmQuery(store, clazz)
    }

    /**
     * Runs [transaction] as one write transaction: it commits when the block returns, and is
     * rolled back (and the exception rethrown) when it throws. Writers from other threads wait.
     */
    fun executeTransaction(transaction: Transaction) {
        synchronized(RealmStore.lock) {
            store.runTransaction { transaction.execute(this) }
        }
    }

    /** Copies an unmanaged object and what it links into the Realm; returns the managed copy. */
    fun <E : RealmObject> copyToRealm(obj: E): E = synchronized(RealmStore.lock) {
        @Suppress("UNCHECKED_CAST")
        store.copyIn(obj) as E
    }

    /** Deletes every stored object of every class. Only inside a transaction. */
    fun deleteAll() {
        synchronized(RealmStore.lock) { store.deleteAll() }
    }

    /**
     * Brings this instance up to the latest committed data. Every instance reads the one store
     * directly, so there is nothing to fetch; as in Realm, it is refused inside a transaction.
     */
    fun refresh() {
        synchronized(RealmStore.lock) {
            store.checkUsable()
            check(!store.inTransactionOnThisThread()) { "Cannot refresh a Realm instance inside a transaction." }
        }
    }

    companion object {
        @Volatile
        private var initialized = false

        /** Kept as Realm keeps it; the app opens Realms only with explicit configurations. */
        @Volatile
        private var defaultConfiguration: RealmConfiguration? = null

        /** Must come before any RealmConfiguration is built. */
        @JvmStatic
        fun init(@Suppress("UNUSED_PARAMETER") context: Context) {
            initialized = true
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        /**
         * Opens the Realm named by [configuration], creating it empty the first time. Opening an
         * existing Realm with another encryption key (or a lower schema version) throws
         * IllegalArgumentException, as Realm does when it cannot open the file.
         */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(RealmStore.open(configuration))

        /** Drops the named Realm's data and key. Returns whether there was such a Realm. */
        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean = RealmStore.remove(configuration)

        internal fun checkInitialized() {
            check(initialized) { "Call `Realm.init(Context)` before creating a RealmConfiguration" }
        }
    }
}
