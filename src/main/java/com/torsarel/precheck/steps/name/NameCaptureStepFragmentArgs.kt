/*
 * Holds the name step's three string arguments and converts them to and from a Bundle and a
 * SavedStateHandle, using the keys checkId, requestId and guestToken. The writers store all three,
 * and the readers require all three to be present and non-null, throwing IllegalArgumentException
 * otherwise. A value written by toBundle and read back with fromBundle therefore compares equal
 * under the data class's equals. The keys must match whatever bundle the destination is given.
 */
package com.torsarel.precheck.steps.name

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Equality and hashCode come from the three strings, so two instances with the same ids and token
 * are interchangeable.
 */
data class NameCaptureStepFragmentArgs(
    val checkId: String,
    val requestId: String,
    val guestToken: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Builds a new Bundle on each call, so changing the result does not affect this instance
        // or earlier results.
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // A new, empty handle filled with the same keys that toBundle uses.
        val result = SavedStateHandle()
        result.set("checkId", this.checkId)
        result.set("requestId", this.requestId)
        result.set("guestToken", this.guestToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NameCaptureStepFragmentArgs {
            // Set before any get, because a Bundle unpacks its parcelled contents lazily on first
            // access.
            bundle.classLoader = NameCaptureStepFragmentArgs::class.java.classLoader
            // Each argument is checked separately so the two failures give different messages. A
            // bundle mapping checkId to null throws "marked as non-null", while a bundle with no
            // checkId throws "missing".
            val __checkId : String?
            if (bundle.containsKey("checkId")) {
                // getString also returns null when the key holds a value that is not a String, so
                // an Int stored under checkId is reported as a null value.
                __checkId = bundle.getString("checkId")
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            // Checks run in order, so when several keys are missing only the first one, checkId,
            // is named in the exception.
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
            // Every branch that leaves a value null has already thrown, so all three are
            // smart-cast to String here.
            return NameCaptureStepFragmentArgs(__checkId, __requestId, __guestToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NameCaptureStepFragmentArgs {
            // Applies the same presence and non-null rules as fromBundle, but to a
            // SavedStateHandle, using contains and indexed get.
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
            return NameCaptureStepFragmentArgs(__checkId, __requestId, __guestToken)
        }
    }
}
