/*
 * Holds the five arguments for the expiration-date edit screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both writers store each value under a key equal to its property
 * name, and both readers look up those same keys, so a round trip gives back an equal instance.
 * The readers have no defaults: a missing key, or a null where a value is required, throws
 * IllegalArgumentException. Every field is therefore non-null once an instance exists.
 */
package com.torsarel.precheck.steps.work.fields.expiration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, equality and hashCode cover all five fields.
 */
data class DocumentExpirationDateEditFragmentArgs(
    val sender: Int,
    val documentId: String,
    val checkId: String,
    val requestId: String,
    val guestToken: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("sender", this.sender)
        __result.putString("documentId", this.documentId)
        __result.putString("checkId", this.checkId)
        __result.putString("requestId", this.requestId)
        __result.putString("guestToken", this.guestToken)
        return __result
    }

    /**
     * Uses the same keys as toBundle, written through the handle's set operator.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["sender"] = this.sender
        __result["documentId"] = this.documentId
        __result["checkId"] = this.checkId
        __result["requestId"] = this.requestId
        __result["guestToken"] = this.guestToken
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentExpirationDateEditFragmentArgs {
            // Sets the class loader the bundle uses if it has to unparcel its contents before the
            // lookups below.
            bundle.setClassLoader(DocumentExpirationDateEditFragmentArgs::class.java.classLoader)
            val __sender : Int
            // Only presence is checked for sender. getInt cannot return null, and it yields 0 if
            // the key holds a value of another type.
            if (bundle.containsKey("sender")) {
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __documentId : String?
            if (bundle.containsKey("documentId")) {
                // getString returns null both when the key is mapped to null and when it holds a
                // non-String value, so both cases fail at the check below.
                __documentId = bundle.getString("documentId")
                if (__documentId == null) {
                    throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
            }
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __guestToken : String?
            if (bundle.containsKey("guestToken")) {
                __guestToken = bundle.getString("guestToken")
                if (__guestToken == null) {
                    throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
            }
            // The values are passed by position in declaration order. After the null checks, each
            // String? is smart-cast to String.
            return DocumentExpirationDateEditFragmentArgs(__sender, __documentId, __checkId, __requestId, __guestToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DocumentExpirationDateEditFragmentArgs {
            // The type is Int? because the handle returns boxed values. Unlike the bundle path, an
            // explicit null for sender is caught here and rejected.
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
                // The handle's get operator takes its result type from the variable it is assigned
                // to, which here is Int?.
                __sender = savedStateHandle["sender"]
                if (__sender == null) {
                    throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __documentId : String?
            if (savedStateHandle.contains("documentId")) {
                // If documentId is stored as null, this is rejected even though contains reports
                // the key as present.
                __documentId = savedStateHandle["documentId"]
                if (__documentId == null) {
                    throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
            }
            val __checkId : String?
            if (savedStateHandle.contains("checkId")) {
                __checkId = savedStateHandle["checkId"]
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val __requestId : String?
            if (savedStateHandle.contains("requestId")) {
                __requestId = savedStateHandle["requestId"]
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __guestToken : String?
            if (savedStateHandle.contains("guestToken")) {
                __guestToken = savedStateHandle["guestToken"]
                if (__guestToken == null) {
                    throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
            }
            // Every value has passed its null check, so the constructor receives the non-null
            // types it declares.
            return DocumentExpirationDateEditFragmentArgs(__sender, __documentId, __checkId,
                __requestId, __guestToken)
        }
    }
}
