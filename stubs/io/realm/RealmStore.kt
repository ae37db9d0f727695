// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm

import io.realm.annotations.PrimaryKey
import io.realm.exceptions.RealmException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The data of one named Realm, kept in memory for the life of the process (this file is not part
 * of Realm's API). Every store is guarded by the one [lock]: queries take it briefly, and a write
 * transaction holds it from start to commit, so transactions from different threads run one after
 * the other, as Realm's writes do.
 *
 * Stored objects are the managed entity instances themselves, grouped by class in insertion order.
 * A property is read and written through its backing field.
 */
internal class RealmStore private constructor(
    private val name: String,
    private val key: ByteArray?,
    private var schemaVersion: Long,
) {
    private val objects = LinkedHashMap<Class<*>, MutableList<RealmObject>>()
    private var writer: Thread? = null

    /** Set by Realm.deleteRealm; instances opened before then can no longer be used. */
    private var removed = false

    fun checkUsable() {
        check(!removed) {
            "The Realm '$name' was deleted with Realm.deleteRealm after this instance was opened. Get a new instance."
        }
    }

    fun inTransactionOnThisThread(): Boolean = writer === Thread.currentThread()

    private fun checkInTransaction() {
        checkUsable()
        check(inTransactionOnThisThread()) {
            "Changing Realm data can only be done from inside a transaction."
        }
    }

    /**
     * Runs [block] as a write transaction. If it throws, every stored object gets back the values
     * it had before and objects added meanwhile are dropped, then the exception is rethrown.
     * Before committing, unmanaged objects linked from stored ones are copied in, and a changed
     * primary key is refused.
     */
    fun runTransaction(block: () -> Unit) {
        checkUsable()
        check(!inTransactionOnThisThread()) {
            "The Realm is already in a write transaction in this thread. Nested transactions are not allowed."
        }
        val before = snapshot()
        writer = Thread.currentThread()
        try {
            block()
            checkUsable()
            adoptUnmanagedLinks()
            checkPrimaryKeysUnchanged(before)
        } catch (t: Throwable) {
            if (!removed) restore(before)
            throw t
        } finally {
            writer = null
        }
    }

    fun <E : RealmObject> findFirst(clazz: Class<E>, conditions: List<Pair<Field, Any?>>): E? {
        checkUsable()
        val match = objects[clazz]?.firstOrNull { stored -> conditions.all { (field, value) -> field.get(stored) == value } }
        return match?.let { clazz.cast(it) }
    }

    /**
     * Copies an unmanaged object, with the objects it links, into this Realm and returns the
     * managed copy; the argument stays unmanaged. An object this Realm already manages is
     * returned as it is. A primary key value already stored (or repeated within the copied graph)
     * throws, and then nothing is added.
     */
    fun copyIn(root: RealmObject): RealmObject {
        checkInTransaction()
        val copies = IdentityHashMap<RealmObject, RealmObject>()
        val added = ArrayList<RealmObject>()
        val result = copyGraph(root, copies, added)
        for (copy in added) {
            objects.getOrPut(copy.javaClass) { ArrayList() }.add(copy)
            copy.bind(this)
        }
        return result
    }

    private fun copyGraph(
        source: RealmObject,
        copies: IdentityHashMap<RealmObject, RealmObject>,
        added: MutableList<RealmObject>,
    ): RealmObject {
        require(!source.wasDeleted()) {
            "Only valid objects can be copied into Realm: this ${source.javaClass.simpleName} was deleted."
        }
        if (source.managingStore() === this) return source
        copies[source]?.let { return it }

        val clazz = source.javaClass
        val copy = newInstance(clazz)
        copies[source] = copy
        for (field in persistentFields(clazz)) {
            val value = when (val original = field.get(source)) {
                is RealmObject -> copyGraph(original, copies, added)
                is ByteArray -> original.copyOf()
                else -> original
            }
            field.set(copy, value)
        }
        primaryKeyField(clazz)?.let { primaryKey ->
            val key = primaryKey.get(copy)
            val clash = objects[clazz].orEmpty().any { primaryKey.get(it) == key } ||
                added.any { it.javaClass == clazz && primaryKey.get(it) == key }
            if (clash) {
                throw RealmException(
                    "Primary key value already exists: '$key' (${clazz.simpleName}.${primaryKey.name}).", null)
            }
        }
        added += copy
        return copy
    }

    /** Removes [target]; links to it from other stored objects become null. */
    fun delete(target: RealmObject) {
        checkInTransaction()
        objects[target.javaClass]?.removeAll { it === target }
        for (stored in allObjects()) {
            for (field in persistentFields(stored.javaClass)) {
                if (field.get(stored) === target) field.set(stored, null)
            }
        }
        target.invalidate()
    }

    fun deleteAll() {
        checkInTransaction()
        dropAll()
    }

    private fun dropAll() {
        allObjects().forEach { it.invalidate() }
        objects.clear()
    }

    private fun allObjects(): List<RealmObject> = objects.values.flatten()

    /**
     * A stored object may have been given an unmanaged object (or one of another Realm) as a link
     * inside the transaction; Realm stores such an object too, so it is copied in here.
     */
    private fun adoptUnmanagedLinks() {
        for (stored in allObjects()) {
            for (field in persistentFields(stored.javaClass)) {
                val linked = field.get(stored) as? RealmObject ?: continue
                if (linked.managingStore() === this) continue
                require(!linked.wasDeleted()) {
                    "${stored.javaClass.simpleName}.${field.name} links to an object that was deleted."
                }
                field.set(stored, copyIn(linked))
            }
        }
    }

    private fun checkPrimaryKeysUnchanged(before: Snapshot) {
        for ((stored, values) in before.values) {
            if (stored.managingStore() !== this) continue
            val primaryKey = primaryKeyField(stored.javaClass) ?: continue
            val old = values[persistentFields(stored.javaClass).indexOf(primaryKey)]
            if (old != primaryKey.get(stored)) {
                throw RealmException(
                    "Primary key field '${primaryKey.name}' cannot be changed after object was created.", null)
            }
        }
    }

    private class Snapshot(
        val lists: Map<Class<*>, List<RealmObject>>,
        val values: IdentityHashMap<RealmObject, Array<Any?>>,
    )

    private fun snapshot(): Snapshot {
        val lists = LinkedHashMap<Class<*>, List<RealmObject>>()
        val values = IdentityHashMap<RealmObject, Array<Any?>>()
        for ((clazz, list) in objects) {
            lists[clazz] = list.toList()
            val fields = persistentFields(clazz)
            for (stored in list) values[stored] = Array(fields.size) { fields[it].get(stored) }
        }
        return Snapshot(lists, values)
    }

    private fun restore(snapshot: Snapshot) {
        for (stored in allObjects()) {
            if (!snapshot.values.containsKey(stored)) stored.invalidate()
        }
        objects.clear()
        for ((clazz, list) in snapshot.lists) objects[clazz] = list.toMutableList()
        for ((stored, values) in snapshot.values) {
            persistentFields(stored.javaClass).forEachIndexed { index, field -> field.set(stored, values[index]) }
            stored.bind(this)
        }
    }

    companion object {
        /** Guards every store, and the map of stores. */
        val lock = Any()

        private val stores = HashMap<String, RealmStore>()
        private val fieldsByClass = ConcurrentHashMap<Class<*>, List<Field>>()

        /**
         * The store named by [configuration], created empty on first use. An existing one opens
         * only with the same encryption key; a higher schema version either empties it
         * (deleteRealmIfMigrationNeeded) or runs the configuration's migration.
         */
        fun open(configuration: RealmConfiguration): RealmStore = synchronized(lock) {
            val name = configuration.realmName
            val key = configuration.encryptionKey
            val existing = stores[name]
                ?: return RealmStore(name, key, configuration.schemaVersion).also { stores[name] = it }

            val sameKey = if (existing.key == null || key == null) existing.key == null && key == null
                else existing.key.contentEquals(key)
            if (!sameKey) {
                throw IllegalArgumentException(
                    "Realm file decryption failed: '$name' exists and was not opened with the key it was created with.")
            }
            val newVersion = configuration.schemaVersion
            val oldVersion = existing.schemaVersion
            require(newVersion >= oldVersion) {
                "Provided schema version $newVersion is less than last set version $oldVersion."
            }
            if (newVersion > oldVersion) {
                if (configuration.deleteIfMigrationNeeded) {
                    existing.dropAll()
                } else {
                    configuration.migration?.migrate(DynamicRealm(), oldVersion, newVersion)
                }
                existing.schemaVersion = newVersion
            }
            existing
        }

        /** Drops the named store with its data and key. True when there was one. */
        fun remove(configuration: RealmConfiguration): Boolean = synchronized(lock) {
            val store = stores.remove(configuration.realmName) ?: return false
            store.dropAll()
            store.removed = true
            true
        }

        /** Non-static, non-transient fields from the class down to (not including) RealmObject. */
        fun persistentFields(clazz: Class<*>): List<Field> = fieldsByClass.getOrPut(clazz) {
            generateSequence(clazz) { it.superclass }
                .takeWhile { it != RealmObject::class.java && it != Any::class.java }
                .toList()
                .asReversed()
                .flatMap { level ->
                    level.declaredFields.filter {
                        !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic
                    }
                }
                .onEach { it.isAccessible = true }
        }

        fun primaryKeyField(clazz: Class<*>): Field? =
            persistentFields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        /** The field a query names; it must exist and hold [type]. */
        fun queryField(clazz: Class<*>, fieldName: String, type: Class<*>): Field {
            val field = persistentFields(clazz).firstOrNull { it.name == fieldName }
                ?: throw IllegalArgumentException(
                    "Invalid query: field '$fieldName' not found in class '${clazz.simpleName}'.")
            require(field.type == type) {
                "Invalid query: field '$fieldName' of class '${clazz.simpleName}' is a ${field.type.simpleName}, not a ${type.simpleName}."
            }
            return field
        }

        private fun <T> newInstance(clazz: Class<T>): T =
            clazz.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
    }
}
