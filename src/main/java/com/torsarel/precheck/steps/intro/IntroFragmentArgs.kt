/*
 * Carries the two non-null strings the intro step needs, guestToken and requestId, and converts
 * them to and from a Bundle or a SavedStateHandle under those same key names. The reading
 * functions check each key in turn, guestToken first, and throw IllegalArgumentException when a
 * key is absent or maps to null, so a returned instance always holds both values. The writing
 * functions put both keys with no checks.
 */
package com.torsarel.precheck.steps.intro

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IntroFragmentArgs(
    val guestToken: String,
    val requestId: String,
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, and fromBundle on the result gives back an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("guestToken", this.guestToken)
        result.putString("requestId", this.requestId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("guestToken", this.guestToken)
        result.set("requestId", this.requestId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntroFragmentArgs {
            bundle.setClassLoader(IntroFragmentArgs::class.java.classLoader)
            // For example, a bundle with guestToken but no requestId passes this check and then
            // throws the missing-argument error for requestId. A guestToken key that is present
            // but holds null throws at once.
            val __guestToken : String?
            if (bundle.containsKey("guestToken")) {
              __guestToken = bundle.getString("guestToken")
              if (__guestToken == null) {
                throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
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
            return IntroFragmentArgs(__guestToken, __requestId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntroFragmentArgs {
            val __guestToken : String?
            if (savedStateHandle.contains("guestToken")) {
              __guestToken = savedStateHandle["guestToken"]
              if (__guestToken == null) {
                throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
              }
            } else {
              throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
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
            return IntroFragmentArgs(__guestToken, __requestId)
        }
    }
}
