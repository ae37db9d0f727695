/*
 * Carries the edit screen's five arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same string keys. Writing stores every field. Reading requires every
 * key and throws IllegalArgumentException when a key is absent or a string value is null, so an
 * incomplete source never yields an instance. The keys must stay identical across all four
 * methods, because each reader expects exactly what the writers put in.
 */
package com.torsarel.precheck.steps.work.fields.number

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DocumentNumberEditFragmentArgs(
        val sender: Int,
        val documentId: String,
        val checkId: String,
        val requestId: String,
        val guestToken: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call. Sender is written with putInt, so fromBundle must read it
     * back with getInt; the four strings go in with putString.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("documentId", this.documentId)
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
    }

    /**
     * Uses the same keys as toBundle. The handle stores sender as a boxed Int, which is why
     * fromSavedStateHandle reads it as Int? and checks it for null.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sender", this.sender)
        result.set("documentId", this.documentId)
        result.set("checkId", this.checkId)
        result.set("requestId", this.requestId)
        result.set("guestToken", this.guestToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentNumberEditFragmentArgs {
            // Sets the class loader before any key is read, so the bundle unparcels its contents
            // with this app's classes.
            bundle.setClassLoader(DocumentNumberEditFragmentArgs::class.java.classLoader)
            val __sender : Int
            // The key is checked first because getInt returns 0 for a missing key, so an absent
            // sender would be indistinguishable from a real sender of 0.
            if (bundle.containsKey("sender")) {
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __documentId : String?
            if (bundle.containsKey("documentId")) {
                // getString can still return null when the key exists but holds a null value,
                // hence the second check.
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
            // This line is reached only when all five checks passed. Every null path threw, so the
            // nullable String locals are smart-cast to String here.
            return DocumentNumberEditFragmentArgs(__sender, __documentId, __checkId, __requestId, __guestToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentNumberEditFragmentArgs {
            // A handle has no primitive getter, so sender comes back as a nullable Int and a
            // stored null has to be rejected explicitly.
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
                __sender = savedStateHandle["sender"]
                if (__sender == null) {
                    throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __documentId : String?
            if (savedStateHandle.contains("documentId")) {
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
            return DocumentNumberEditFragmentArgs(__sender, __documentId, __checkId, __requestId, __guestToken)
        }
    }
}
