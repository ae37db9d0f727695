/*
 * Holds the four arguments of the passport question screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "sender", "checkId", "requestId" and "guestToken". The
 * to-methods write every field. The from-methods read each key back and throw
 * IllegalArgumentException at the first one that is absent or null, so a round trip gives back an
 * equal instance. The key names must stay the same as those written by
 * PassportQuestionFragmentDirections and the screen's callers, or reading fails at runtime.
 */
package com.torsarel.precheck.steps.work.passport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field is required and non-null. There are no defaults, so callers must supply all four.
 */
data class PassportQuestionFragmentArgs(
  val sender: Int,
  val checkId: String,
  val requestId: String,
  val guestToken: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sender", this.sender)
    result.putString("checkId", this.checkId)
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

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
    fun fromBundle(bundle: Bundle): PassportQuestionFragmentArgs {
      // Sets the class loader before any value is read, so unparcelling uses this app's classes.
      bundle.setClassLoader(PassportQuestionFragmentArgs::class.java.classLoader)
      val __sender : Int
      // getInt returns 0 for an absent key, so containsKey is checked first to tell a missing
      // sender apart from a real 0.
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        // A key can be present with a null value, as with putString("checkId", null). That passes
        // containsKey but is rejected by the null check below.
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
      // Reached only when all four keys held usable values. Any failure above throws before an
      // instance is built.
      return PassportQuestionFragmentArgs(__sender, __checkId, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PassportQuestionFragmentArgs {
      // Declared nullable because SavedStateHandle returns whatever was stored, including an
      // explicit null, which an Int field cannot hold.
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
      // The checks mirror fromBundle, so both sources accept and reject the same cases.
      return PassportQuestionFragmentArgs(__sender, __checkId, __requestId, __guestToken)
    }
  }
}
