// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm

import io.realm.annotations.PrimaryKey
import io.realm.exceptions.RealmException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap

/**
 * The data of one named Realm, kept in memory for the life of the process (this file is not part
 * of Realm's API). Stored objects are the managed entity instances themselves, grouped by class in
 * insertion order; a property is read and written through its backing field. Every store is
 * guarded by the one [lock].
 */
internal class RealmStore private constructor(private val key: ByteArray?) {
    private val objects = LinkedHashMap<Class<*>, MutableList<RealmObject>>()

    /** Realm instances on this store that are not closed yet. */
    var openInstances = 0

    fun <E : RealmObject> findFirst(clazz: Class<E>, conditions: List<Pair<String, String?>>): E? {
        val fields = conditions.map { (name, value) -> persistentFields(clazz).first { it.name == name } to value }
        return objects[clazz]?.firstOrNull { stored -> fields.all { (field, value) -> field.get(stored) == value } }
            ?.let { clazz.cast(it) }
    }

    /**
     * Copies an unmanaged object, with the objects it links, into this store and returns the
     * managed copy. An object this store already manages is returned as it is. A primary key
     * value already stored throws RealmException, and a deleted object IllegalArgumentException;
     * then nothing is added.
     */
    fun <E : RealmObject> copyIn(root: E): E {
        val added = ArrayList<RealmObject>()
        @Suppress("UNCHECKED_CAST")
        val result = copyGraph(root, IdentityHashMap(), added) as E
        for (copy in added) {
            objects.getOrPut(copy.javaClass) { ArrayList() }.add(copy)
            copy.store = this
        }
        return result
    }

    private fun copyGraph(source: RealmObject, copies: IdentityHashMap<RealmObject, RealmObject>, added: MutableList<RealmObject>): RealmObject {
        if (source.store === this) return source
        require(!source.deleted) { "A deleted ${source.javaClass.simpleName} is no longer valid and cannot be copied into a Realm." }
        copies[source]?.let { return it }
        val clazz = source.javaClass
        val copy = clazz.getDeclaredConstructor().newInstance()
        copies[source] = copy
        for (field in persistentFields(clazz)) {
            val value = field.get(source)
            field.set(copy, if (value is RealmObject) copyGraph(value, copies, added) else value)
        }
        persistentFields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.let { primaryKey ->
            val key = primaryKey.get(copy)
            if ((objects[clazz].orEmpty() + added).any { it.javaClass == clazz && primaryKey.get(it) == key }) {
                throw RealmException("Primary key value already exists: '$key' (${clazz.simpleName}.${primaryKey.name}).", null)
            }
        }
        added += copy
        return copy
    }

    /** An unmanaged copy of [source] and of the objects it links. */
    fun <E : RealmObject> copyOut(source: E, copies: IdentityHashMap<RealmObject, RealmObject> = IdentityHashMap()): E {
        // Any object is copied here, including unmanaged or deleted ones; Realm Java's
        // copyFromRealm throws IllegalArgumentException unless the object is managed and valid.
        copies[source]?.let { return source.javaClass.cast(it) }
        val copy = source.javaClass.getDeclaredConstructor().newInstance()
        copies[source] = copy
        for (field in persistentFields(source.javaClass)) {
            val value = field.get(source)
            field.set(copy, if (value is RealmObject) copyOut(value, copies) else value)
        }
        return copy
    }

    /** Removes [target], which is no longer valid; links to it from other stored objects become null. */
    fun delete(target: RealmObject) {
        objects[target.javaClass]?.removeAll { it === target }
        for (stored in objects.values.flatten()) {
            for (field in persistentFields(stored.javaClass)) {
                if (field.get(stored) === target) field.set(stored, null)
            }
        }
        target.store = null
        target.deleted = true
    }

    fun deleteAll() {
        objects.values.flatten().forEach { it.store = null; it.deleted = true }
        objects.clear()
    }

    companion object {
        /** Guards every store, and the map of stores. */
        val lock = Any()

        private val stores = HashMap<String, RealmStore>()

        /** The store named by [configuration], created empty on first use; an existing one opens only with its key. */
        fun open(configuration: RealmConfiguration): RealmStore = synchronized(lock) {
            val existing = stores.getOrPut(configuration.realmName) { RealmStore(configuration.encryptionKey) }
            require(existing.key.contentEquals(configuration.encryptionKey)) {
                "Realm file decryption failed: '${configuration.realmName}' was not opened with the key it was created with."
            }
            existing
        }

        /** How many instances of the named store are open. */
        fun openInstances(configuration: RealmConfiguration): Int = synchronized(lock) { stores[configuration.realmName]?.openInstances ?: 0 }

        /** Drops the named store with its data and key. True when there was one. */
        fun remove(configuration: RealmConfiguration): Boolean = synchronized(lock) {
            // Open instances do not stop the removal, and their handles keep the removed store;
            // Realm Java's deleteRealm throws IllegalStateException while any instance is open.
            stores.remove(configuration.realmName)?.deleteAll() != null
        }

        /** Non-static, non-transient fields of the entity class (RealmObject's own are transient). */
        private fun persistentFields(clazz: Class<*>): List<Field> =
            clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                .onEach { it.isAccessible = true }
    }
}
