/*
 * Carries the two required navigation arguments, an Int sender and a non-null checkId, and
 * converts them to and from a Bundle and a SavedStateHandle. Both directions use the keys "sender"
 * and "checkId", so a value written by one method is read back by the matching one. The readers
 * throw IllegalArgumentException when either key is missing or checkId holds null, so an instance
 * always has both values.
 */
package com.torsarel.precheck.steps.work.evisa

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShareCodeQuestionFragmentArgs(
  val sender: Int,
  val checkId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sender", this.sender)
    result.putString("checkId", this.checkId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sender", this.sender)
    result.set("checkId", this.checkId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShareCodeQuestionFragmentArgs {
      // The class loader is set to this class's before any value is read from the bundle.
      bundle.setClassLoader(ShareCodeQuestionFragmentArgs::class.java.classLoader)
      val __sender : Int
      // An Int cannot be null, so only a missing key is an error here.
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        __checkId = bundle.getString("checkId")
        // A key that is present but holds null is rejected, just as a missing key is.
        if (__checkId == null) {
          throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
      }
      return ShareCodeQuestionFragmentArgs(__sender, __checkId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShareCodeQuestionFragmentArgs {
      val __sender : Int?
      if (savedStateHandle.contains("sender")) {
        // The handle returns a nullable boxed value, so a stored null for sender has to be
        // rejected explicitly.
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
      return ShareCodeQuestionFragmentArgs(__sender, __checkId)
    }
  }
}
