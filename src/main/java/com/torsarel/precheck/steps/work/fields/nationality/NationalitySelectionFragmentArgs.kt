/*
 * Holds the five required navigation arguments for the nationality screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both writers use the same string keys that the two readers
 * expect, so toBundle followed by fromBundle gives an equal object. Each reader checks the
 * arguments in a fixed order, sender first and guestToken last, and throws
 * IllegalArgumentException at the first key that is absent or holds null. None of the arguments
 * has a default. Implementing NavArgs lets the fragment obtain it through the navArgs() delegate.
 */
package com.torsarel.precheck.steps.work.fields.nationality

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, equality and copy cover all five values, and sender is the only non-String
 * argument.
 */
data class NationalitySelectionFragmentArgs(
    val sender: Int, val documentId: String, val checkId: String, val requestId: String,
    val guestToken: String
) : NavArgs {
    /**
     * Each key written here must match the key read in fromBundle; renaming one side alone makes
     * fromBundle throw for a missing argument.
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

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["sender"] = this.sender
        result["documentId"] = this.documentId
        result["checkId"] = this.checkId
        result["requestId"] = this.requestId
        result["guestToken"] = this.guestToken
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NationalitySelectionFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this class's loader.
            bundle.classLoader = NationalitySelectionFragmentArgs::class.java.classLoader
            val __sender : Int
            // getInt returns 0 for an absent key, so without this containsKey check a missing
            // sender would silently become 0 instead of throwing.
            if (bundle.containsKey("sender")) {
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __documentId : String?
            if (bundle.containsKey("documentId")) {
                // A key that is present but mapped to null passes containsKey yet yields null
                // here, which is why a separate null check follows.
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
            // Reaching this point means all five checks passed. If both sender and documentId were
            // missing, the caller would see only the sender error, because sender is checked
            // first.
            return NationalitySelectionFragmentArgs(
                __sender,
                __documentId,
                __checkId,
                __requestId,
                __guestToken
            )
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NationalitySelectionFragmentArgs {
            val __sender : Int
            // contains separates an absent key from a key stored with null, and the two cases get
            // different messages.
            if (savedStateHandle.contains("sender")) {
                // A stored null for sender is turned into an exception by the elvis operator,
                // because an Int argument cannot hold null.
                __sender = savedStateHandle["sender"] ?:
                        throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __documentId : String?
            if (savedStateHandle.contains("documentId")) {
                // The value is read as a nullable String and checked below, mirroring the Bundle
                // path; only the message text differs by its missing trailing period.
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
            // The checks above ran in the same order as in fromBundle, so both readers report the
            // same argument when several are missing.
            return NationalitySelectionFragmentArgs(
                __sender,
                __documentId,
                __checkId,
                __requestId,
                __guestToken
            )
        }
    }
}
