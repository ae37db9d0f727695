// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm

/**
 * A query over one class's stored objects. Conditions are ANDed; fields are named as the entity's
 * properties, whose backing fields are read by reflection.
 */
class RealmQuery<E : RealmObject> internal constructor(
    private val store: RealmStore,
    private val clazz: Class<E>,
) {
    /**
     * Unknown field names throw NoSuchElementException at findFirst; Realm Java throws
     * IllegalArgumentException at equalTo.
     */
    private val conditions = ArrayList<Pair<String, String?>>()

    /** Matches objects whose String field [fieldName] equals [value] (null matches null). */
    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = apply { conditions += fieldName to value }

    /** The first match in insertion order: the managed, stored object itself, or null. */
    fun findFirst(): E? = synchronized(RealmStore.lock) { store.findFirst(clazz, conditions) }
}
