/*
 * Holds the three string identifiers the date-of-birth step needs, and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "checkId", "requestId" and "guestToken". The two
 * writers store all three values. The two readers pull them back and throw
 * IllegalArgumentException when a key is absent or holds null, so a round trip through either
 * container gives back an equal instance. The key strings must stay identical across all four
 * methods, or reads will report the argument as missing.
 */
package com.torsarel.precheck.steps.dateOfBirth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three fields are non-null strings, and the readers below enforce that rule when they rebuild
 * an instance.
 */
data class DateOfBirthStepFragmentArgs(
  val checkId: String,
  val requestId: String,
  val guestToken: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // A new Bundle is built on each call, so changing the returned Bundle does not affect this
    // instance.
    val result = Bundle()
    result.putString("checkId", this.checkId)
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("checkId", this.checkId)
    result.set("requestId", this.requestId)
    result.set("guestToken", this.guestToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DateOfBirthStepFragmentArgs {
      // Sets the class loader the bundle uses to unparcel its contents, before any key is read.
      bundle.setClassLoader(DateOfBirthStepFragmentArgs::class.java.classLoader)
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
      // By this point each local has passed its null check, so all three are smart-cast to
      // non-null String.
      return DateOfBirthStepFragmentArgs(__checkId, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DateOfBirthStepFragmentArgs {
      val __checkId : String?
      if (savedStateHandle.contains("checkId")) {
        // The indexed get is typed by the String? declaration of the local it is assigned to.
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
      // Reached only when all three keys hold non-null values.
      return DateOfBirthStepFragmentArgs(__checkId, __requestId, __guestToken)
    }
  }
}
