/*
 * Holds the three required string arguments of the edit screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys checkId, requestId and guestToken. Both readers
 * apply the same rule to each key: a missing key throws IllegalArgumentException, and so does a
 * key mapped to null, so a built instance never holds null. The writers put each value under the
 * key the readers look up.
 */
package com.torsarel.precheck.steps.dateOfBirth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Equality comes from the data class and compares all three strings; each is required and none has
 * a default.
 */
data class DateOfBirthEditFragmentArgs(
  @get:JvmName("getCheckId")
  val checkId: String,
  @get:JvmName("getRequestId")
  val requestId: String,
  @get:JvmName("getGuestToken")
  val guestToken: String
) : NavArgs {
  /**
   * Writes each value under the key that fromBundle reads, so a Bundle made here parses back to an
   * equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("checkId", this.checkId)
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

  /**
   * Does the same as toBundle for a SavedStateHandle, using the keys that fromSavedStateHandle
   * checks.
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
    fun fromBundle(bundle: Bundle): DateOfBirthEditFragmentArgs {
      bundle.classLoader = DateOfBirthEditFragmentArgs::class.java.classLoader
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
      // Reached only when all three values were found and are non-null. The constructor arguments
      // must keep the declared order: all three are String, so a swap would still compile.
      return DateOfBirthEditFragmentArgs(__checkId, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DateOfBirthEditFragmentArgs {
      val __checkId : String?
      if (savedStateHandle.contains("checkId")) {
        // Applies the same contains-then-null rule as fromBundle, this time to the handle's
        // entries.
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
      return DateOfBirthEditFragmentArgs(__checkId, __requestId, __guestToken)
    }
  }
}
