/*
 * Carries the two arguments this screen needs, sender and checkId, and converts them to and from a
 * Bundle or a SavedStateHandle. Both conversions use the keys "sender" and "checkId". Both
 * arguments are required: reading throws IllegalArgumentException when a key is absent or when a
 * value comes back null.
 */
package com.torsarel.precheck.steps.work.misc

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MiscDocumentSelectionFragmentArgs(
    val sender: Int,
    val checkId: String
) : NavArgs {
    /**
     * Writes sender as an int and checkId as a string, so fromBundle can read them back under the
     * same keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sender", this.sender)
        result.set("checkId", this.checkId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MiscDocumentSelectionFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.setClassLoader(MiscDocumentSelectionFragmentArgs::class.java.classLoader)
            val __sender : Int
            if (bundle.containsKey("sender")) {
                // getInt is used only after containsKey succeeds, so the default of zero that
                // getInt returns for a missing key is never taken silently.
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                // The key can be present while holding null, so presence alone does not prove that
                // checkId has a value.
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            return MiscDocumentSelectionFragmentArgs(__sender, __checkId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MiscDocumentSelectionFragmentArgs {
            // Declared as Int? because values read from a SavedStateHandle are nullable; the null
            // check then rejects a stored null.
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
                __sender = savedStateHandle["sender"]
                if (__sender == null) {
                    throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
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
            return MiscDocumentSelectionFragmentArgs(__sender, __checkId)
        }
    }
}
