/*
 * Carries the three required String navigation arguments of the email step and converts them to
 * and from a Bundle or a SavedStateHandle, always under the keys "checkId", "requestId" and
 * "guestToken". Each from-method is the inverse of the matching to-method. It throws
 * IllegalArgumentException when a key is absent or holds null, so every instance built through
 * them has all three values set.
 */
package com.torsarel.precheck.steps.email

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EmailStepFragmentArgs(
	val checkId: String,
	val requestId: String,
	val guestToken: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call, using the same keys that fromBundle reads, so
     * fromBundle(args.toBundle()) gives back an equal data-class instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
    }

    /**
     * Writes the same three keys into a new SavedStateHandle, which fromSavedStateHandle reads
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("checkId", this.checkId)
        result.set("requestId", this.requestId)
        result.set("guestToken", this.guestToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailStepFragmentArgs {
            // Sets the class loader before any read. This changes the passed bundle itself, not a
            // copy.
            bundle.classLoader = EmailStepFragmentArgs::class.java.classLoader
            // Each argument passes two checks: a missing key and a key present with a null value
            // both throw, with different messages. Checks run in the order checkId, requestId,
            // guestToken, so only the first failing argument is reported.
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
            // Every path that leaves a local null has already thrown. Smart casts therefore let
            // the nullable locals pass to the non-null constructor parameters.
            return EmailStepFragmentArgs(__checkId, __requestId, __guestToken)
        }

        /**
         * Same three-stage check as fromBundle, but with no class-loader step. These messages have
         * no trailing period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailStepFragmentArgs {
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
            return EmailStepFragmentArgs(__checkId, __requestId, __guestToken)
        }
    }
}
