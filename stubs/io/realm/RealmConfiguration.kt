// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm

/**
 * What Realm.getInstance opens: the Realm's name (which store) and its encryption key. Every store
 * lives in memory with the app's current schema, so schema versions and migrations have nothing
 * to do here.
 */
class RealmConfiguration private constructor(internal val realmName: String, internal val encryptionKey: ByteArray?) {

    class Builder {
        private var name = "default.realm"
        private var key: ByteArray? = null

        fun name(filename: String): Builder = apply { name = filename }

        /**
         * Any key length is accepted; Realm Java throws IllegalArgumentException unless the key is
         * 64 bytes long.
         */
        fun encryptionKey(key: ByteArray): Builder = apply { this.key = key.copyOf() }

        fun schemaVersion(@Suppress("UNUSED_PARAMETER") schemaVersion: Long): Builder = this

        fun migration(@Suppress("UNUSED_PARAMETER") migration: RealmMigration): Builder = this

        fun deleteRealmIfMigrationNeeded(): Builder = this

        fun build(): RealmConfiguration = RealmConfiguration(name, key)
    }
}
