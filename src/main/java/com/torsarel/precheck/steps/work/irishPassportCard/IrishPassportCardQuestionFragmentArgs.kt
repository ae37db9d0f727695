/*
 * Carries the four required navigation values for the Irish passport card question screen and
 * converts them to and from a Bundle or a SavedStateHandle. The two writers store each field under
 * a key equal to its property name, and the two readers look up the same keys, so renaming a key
 * means changing all four methods. Both readers check the keys in the order sender, checkId,
 * requestId, guestToken and throw IllegalArgumentException at the first absent or null value, so a
 * partly filled instance is never built.
 */
package com.torsarel.precheck.steps.work.irishPassportCard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All four properties are non-null, so every key must be present with a non-null value when read
 * back.
 */
data class IrishPassportCardQuestionFragmentArgs(
    val sender: Int,
    val checkId: String,
    val requestId: String,
    val guestToken: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call, so fromBundle(args.toBundle()) gives an instance equal to
     * args, because data class equality compares all four fields.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
    }

    /**
     * Here sender is stored boxed, which is why fromSavedStateHandle reads it back as Int? and
     * checks it for null.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sender", this.sender)
        result.set("checkId", this.checkId)
        result.set("requestId", this.requestId)
        result.set("guestToken", this.guestToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IrishPassportCardQuestionFragmentArgs {
            // The class loader is set before any get call, so unparcelling this bundle uses the
            // loader of this class.
            bundle.classLoader = IrishPassportCardQuestionFragmentArgs::class.java.classLoader
            val __sender : Int
            // The key has to be checked first, because getInt returns 0 for an absent key, and
            // that could not be told apart from a sender that really is 0.
            if (bundle.containsKey("sender")) {
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                // getString also returns null for a key stored with a null value, so this branch
                // is separate from the absent-key branch and gives its own message.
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
            return IrishPassportCardQuestionFragmentArgs(__sender, __checkId, __requestId, __guestToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IrishPassportCardQuestionFragmentArgs {
            // Unlike fromBundle, sender is read as Int? because the handle can hold a null under a
            // present key; a stored null throws instead of becoming 0.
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
            // Each null or absent branch above throws, so all four locals are smart-cast to
            // non-null types here.
            return IrishPassportCardQuestionFragmentArgs(__sender, __checkId, __requestId, __guestToken)
        }
    }
}
