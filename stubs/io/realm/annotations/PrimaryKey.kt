// Stand-in for Realm Java, written for this project: Realm's native library cannot run on the JVM
// (Robolectric), so the app compiles against this small replacement, which has only the members
// the app calls.
package io.realm.annotations

/**
 * Marks the field that identifies a stored object. The stand-in store refuses a second object of
 * the same class with an equal value (see io.realm.Realm.copyToRealm).
 *
 * Targeting only FIELD makes Kotlin put `@PrimaryKey var id` on the backing field, where the store
 * looks for it.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
