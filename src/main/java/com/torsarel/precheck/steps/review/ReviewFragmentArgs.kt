/*
 * Holds the three required string arguments for the review screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both directions use the same three keys, each equal to its
 * property name, so a value written by toBundle or toSavedStateHandle is read back by the matching
 * factory. The factories check the keys in a fixed order (checkId, requestId, guestToken) and
 * throw IllegalArgumentException at the first key that is missing or holds null.
 */
package com.torsarel.precheck.steps.review

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class ReviewFragmentArgs(
  public val checkId: String,
  public val requestId: String,
  public val guestToken: String,
) : NavArgs {
  /**
   * Writes each property under its own name as the key, which is exactly what fromBundle expects
   * to find.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("checkId", this.checkId)
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can rebuild an equal object from the
   * returned handle.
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
    public fun fromBundle(bundle: Bundle): ReviewFragmentArgs {
      // Points the bundle at the class loader that loaded this class before any values are read
      // from it.
      bundle.setClassLoader(ReviewFragmentArgs::class.java.getClassLoader())
      // A missing key and a key present with a null value are rejected separately, so each case
      // gives its own error message.
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        __checkId = bundle.getString("checkId")
        // Once this check passes, the local is smart-cast to a non-null String and can be passed
        // to the non-null constructor parameter.
        if (__checkId == null) {
          throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
      }
      // Reached only if checkId was valid, so a bundle holding just checkId fails here with the
      // missing requestId error.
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
      // Reached only when all three keys were present and non-null.
      return ReviewFragmentArgs(
          checkId = __checkId,
          requestId = __requestId,
          guestToken = __guestToken
      )
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewFragmentArgs {
      // Applies the same order and the same missing-versus-null checks as fromBundle, but reads
      // from a SavedStateHandle.
      val __checkId : String?
      if (savedStateHandle.contains("checkId")) {
        // The value is read as String? because of the declared type of the local.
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
      return ReviewFragmentArgs(
          checkId = __checkId,
          requestId = __requestId,
          guestToken = __guestToken
      )
    }
  }
}
