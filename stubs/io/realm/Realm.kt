// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm

import android.content.Context
import java.io.Closeable

/**
 * An open Realm: a handle on one named store (see RealmStore), which lives in memory for the rest
 * of the process, so every getInstance with the same name sees the same data. A handle is open
 * until close(); using it after that throws IllegalStateException.
 */
class Realm private constructor(private val store: RealmStore) : Closeable {
    private var closed = false

    init {
        synchronized(RealmStore.lock) { store.openInstances++ }
    }

    private fun checkOpen() = check(!closed) { "This Realm instance is closed." }

    /** The work of executeTransaction. */
    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /** A query over the stored objects of [clazz]. */
    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(store, clazz)
    }

    /** Runs [transaction] as one write transaction; writers from other threads wait. */
    fun executeTransaction(transaction: Transaction) {
        checkOpen()
        // A transaction that throws keeps the changes it made before the throw; Realm Java cancels
        // the transaction, undoing them, and then rethrows.
        synchronized(RealmStore.lock) { transaction.execute(this) }
    }

    /** Copies an unmanaged object and what it links into the Realm; returns the managed copy. */
    fun <E : RealmObject> copyToRealm(obj: E): E {
        // No write transaction is required here; Realm Java throws IllegalStateException when
        // copyToRealm runs outside one.
        checkOpen()
        return synchronized(RealmStore.lock) { store.copyIn(obj) }
    }

    /** An unmanaged copy of a stored object and of what it links, readable after this Realm closes. */
    fun <E : RealmObject> copyFromRealm(obj: E): E {
        checkOpen()
        return synchronized(RealmStore.lock) { store.copyOut(obj) }
    }

    /** Deletes every stored object of every class. */
    fun deleteAll() {
        checkOpen()
        synchronized(RealmStore.lock) { store.deleteAll() }
    }

    /** Every instance reads the one store directly, so there is nothing to bring up to date. */
    fun refresh() {
        checkOpen()
    }

    /** Closes this handle; closing it again does nothing. */
    override fun close() {
        synchronized(RealmStore.lock) {
            if (!closed) store.openInstances--
            closed = true
        }
    }

    companion object {
        /**
         * Does nothing here; Realm Java's init loads its native library and must run before any
         * other Realm call.
         */
        @JvmStatic
        fun init(@Suppress("UNUSED_PARAMETER") context: Context) {}

        /** The app opens Realms only with explicit configurations, so the default is not kept. */
        @JvmStatic
        fun setDefaultConfiguration(@Suppress("UNUSED_PARAMETER") configuration: RealmConfiguration) {}

        /**
         * Opens the Realm named by [configuration], creating it empty the first time. Opening an
         * existing Realm with another encryption key throws IllegalArgumentException, as Realm
         * does when it cannot decrypt the file.
         */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(RealmStore.open(configuration))

        /** How many instances of the Realm named by [configuration] are open, on every thread. */
        @JvmStatic
        fun getGlobalInstanceCount(configuration: RealmConfiguration): Int = RealmStore.openInstances(configuration)

        /** Drops the named Realm's data and key. Returns whether there was such a Realm. */
        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean = RealmStore.remove(configuration)
    }
}
