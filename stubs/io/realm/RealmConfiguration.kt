// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm

/**
 * What Realm.getInstance opens: the Realm's name (which store), its encryption key, its schema
 * version and what to do when that version is raised.
 */
class RealmConfiguration private constructor(
    internal val realmName: String,
    private val key: ByteArray?,
    internal val schemaVersion: Long,
    internal val migration: RealmMigration?,
    internal val deleteIfMigrationNeeded: Boolean,
) {
    /** A copy, so a caller cannot change the key of a built configuration. */
    internal val encryptionKey: ByteArray? get() = key?.copyOf()

    class Builder {
        private var name = DEFAULT_REALM_NAME
        private var key: ByteArray? = null
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null
        private var deleteIfMigrationNeeded = false

        init {
            // As in Realm, configurations can only be built after Realm.init(context).
            Realm.checkInitialized()
        }

        fun name(filename: String): Builder = apply {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            name = filename
        }

        fun encryptionKey(key: ByteArray): Builder = apply {
            require(key.size == KEY_LENGTH) {
                "The provided key must be $KEY_LENGTH bytes. Yours was: ${key.size}"
            }
            this.key = key.copyOf()
        }

        fun schemaVersion(schemaVersion: Long): Builder = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
        }

        fun migration(migration: RealmMigration): Builder = apply { this.migration = migration }

        fun deleteRealmIfMigrationNeeded(): Builder = apply { deleteIfMigrationNeeded = true }

        fun build(): RealmConfiguration =
            RealmConfiguration(name, key?.copyOf(), schemaVersion, migration, deleteIfMigrationNeeded)
    }

    private companion object {
        const val DEFAULT_REALM_NAME = "default.realm"
        const val KEY_LENGTH = 64
    }
}
