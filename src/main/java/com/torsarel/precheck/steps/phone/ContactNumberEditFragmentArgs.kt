/*
 * Holds the three string arguments for the edit screen. It writes them to and reads them from a
 * Bundle or a SavedStateHandle under the keys checkId, requestId and guestToken. Both readers
 * check the keys in that order. They throw IllegalArgumentException at the first key that is
 * missing or holds null, so a partial result is never built. Writing an instance and reading it
 * back gives an equal data class instance.
 */
package com.torsarel.precheck.steps.phone

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContactNumberEditFragmentArgs(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
) : NavArgs {
    /**
     * Every key written here must match the key that fromBundle reads, or reading it back fails as
     * a missing argument.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
    }

    /**
     * Builds a new handle rather than filling an existing one. fromSavedStateHandle reads back
     * exactly these three entries.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("checkId", this.checkId)
        result.set("requestId", this.requestId)
        result.set("guestToken", this.guestToken)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ContactNumberEditFragmentArgs {
            // The class loader that loaded this class is set on the bundle before any value is
            // read from it.
            bundle.setClassLoader(ContactNumberEditFragmentArgs::class.java.getClassLoader())
            // Presence and null are checked separately, so a missing key and a key mapped to null
            // give different messages. getString also yields null when the stored value is not a
            // String, which lands in the null branch.
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            // Reached only once checkId has passed. requestId gets the same two checks.
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            // guestToken is checked last, so an error naming it means both earlier keys were
            // valid.
            val __guestToken : String?
            if (bundle.containsKey("guestToken")) {
                __guestToken = bundle.getString("guestToken")
                if (__guestToken == null) {
                    throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three keys held non-null strings.
            return ContactNumberEditFragmentArgs(__checkId, __requestId, __guestToken)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ContactNumberEditFragmentArgs {
            // Unlike fromBundle, this path sets no class loader. Its null messages also lack the
            // trailing period.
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
            // Reached only when all three entries are present and non-null.
            return ContactNumberEditFragmentArgs(__checkId, __requestId, __guestToken)
        }
    }
}
