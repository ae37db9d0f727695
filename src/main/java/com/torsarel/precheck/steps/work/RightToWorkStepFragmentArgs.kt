/*
 * Carries the three string arguments of the right-to-work step (checkId, requestId, guestToken) to
 * and from navigation storage. toBundle and toSavedStateHandle write them under fixed keys, and
 * fromBundle and fromSavedStateHandle read the same keys back to rebuild an equal object, so the
 * key strings on both sides must stay identical. Each reader checks the keys in the order checkId,
 * requestId, guestToken and throws IllegalArgumentException at the first one that is missing or
 * null, because no argument has a default value.
 */
package com.torsarel.precheck.steps.work

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RightToWorkStepFragmentArgs(
  public val checkId: String,
  public val requestId: String,
  public val guestToken: String
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call; since it uses the keys fromBundle expects,
   * fromBundle(args.toBundle()) returns an object equal to args.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("checkId", this.checkId)
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

  /**
   * Same keys as toBundle, but for a SavedStateHandle; fromSavedStateHandle reads these entries
   * back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("checkId", this.checkId)
    result.set("requestId", this.requestId)
    result.set("guestToken", this.guestToken)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RightToWorkStepFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any key is read, so values
      // that need unparcelling resolve against it.
      bundle.setClassLoader(RightToWorkStepFragmentArgs::class.java.classLoader)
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
      // Reached only when all three values are non-null, so the String? locals are smart-cast to
      // the non-null constructor parameters.
      return RightToWorkStepFragmentArgs(__checkId, __requestId, __guestToken)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RightToWorkStepFragmentArgs {
      val __checkId : String?
      if (savedStateHandle.contains("checkId")) {
        // The key is read through the handle's generic indexed get, with the String type taken
        // from the declared local.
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
      return RightToWorkStepFragmentArgs(__checkId, __requestId, __guestToken)
    }
  }
}
