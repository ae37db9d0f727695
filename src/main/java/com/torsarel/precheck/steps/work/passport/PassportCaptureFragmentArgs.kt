/*
 * Carries the four values the passport capture screen needs and converts them to and from the two
 * Android storage forms. toBundle and toSavedStateHandle write each property under a key equal to
 * its name, and fromBundle and fromSavedStateHandle read the same keys back, so the key strings in
 * each writer and its reader must stay in step. Both readers reject a missing key or a null string
 * with IllegalArgumentException instead of substituting a default.
 */
package com.torsarel.precheck.steps.work.passport

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

/**
 * All four properties are required and non-null, and none has a default, so every construction
 * path must supply each one.
 */
data class PassportCaptureFragmentArgs(
  val sender: Int,
  val checkId: String,
  val requestId: String,
  val guestToken: String,
) : NavArgs {
  /**
   * Builds a new Bundle on each call, storing sender as a primitive int and the other three as
   * strings, which matches the getters fromBundle uses.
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
   * Uses the same keys as toBundle; reading the result with fromSavedStateHandle gives an instance
   * equal to this one, since data class equality compares all four properties.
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
    fun fromBundle(bundle: Bundle): PassportCaptureFragmentArgs {
      // Sets the class loader before any value is read, so the bundle is unmarshalled with this
      // app's classes.
      bundle.classLoader = PassportCaptureFragmentArgs::class.java.classLoader
      val __sender : Int
      // The key is checked first because getInt returns 0 for an absent key, which would look the
      // same as a real sender of 0.
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        __checkId = bundle.getString("checkId")
        // A key can be present but hold null, in which case getString returns null, and that is
        // rejected because checkId is non-null.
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
      return PassportCaptureFragmentArgs(__sender, __checkId, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassportCaptureFragmentArgs {
      // Declared nullable because the handle holds boxed values; a stored null for sender is
      // rejected even though its key exists.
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
      // Every null or missing path above throws, so the nullable locals smart-cast to the non-null
      // constructor parameters here.
      return PassportCaptureFragmentArgs(__sender, __checkId, __requestId, __guestToken)
    }
  }
}
