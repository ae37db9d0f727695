/*
 * Carries five navigation arguments for the document-number step and converts them to and from a
 * Bundle or a SavedStateHandle. The two writers store each property under its own name, and the
 * two readers look up exactly those names. The readers throw IllegalArgumentException when a key
 * is absent or a string is null, so a round trip through either container gives back an equal
 * instance. The key strings must stay identical across all four methods, or reads will fail as
 * missing.
 */
package com.torsarel.precheck.steps.work.fields.number

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The four String properties are non-null, which is why both readers reject a stored null instead
 * of passing it through.
 */
data class DocumentNumberStepFragmentArgs(
  val sender: Int,
  val documentId: String,
  val checkId: String,
  val requestId: String,
  val guestToken: String
) : NavArgs {
  /**
   * Builds a new Bundle on each call. sender is stored with putInt, so fromBundle must read it
   * back with getInt under the same key.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sender", this.sender)
    result.putString("documentId", this.documentId)
    result.putString("checkId", this.checkId)
    result.putString("requestId", this.requestId)
    result.putString("guestToken", this.guestToken)
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle with the same keys, so fromSavedStateHandle can
   * rebuild an equal instance from the result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sender", this.sender)
    result.set("documentId", this.documentId)
    result.set("checkId", this.checkId)
    result.set("requestId", this.requestId)
    result.set("guestToken", this.guestToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentNumberStepFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = DocumentNumberStepFragmentArgs::class.java.classLoader
      val __sender : Int
      // The containsKey check is needed because getInt returns 0 for an absent key, so a missing
      // sender would otherwise look the same as sender 0.
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __documentId : String?
      if (bundle.containsKey("documentId")) {
        // A present key can still hold null. The outer branch separates an absent key from a null
        // value, and each case gets its own message.
        __documentId = bundle.getString("documentId")
        if (__documentId == null) {
          throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
      }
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
      // Every branch above either assigned a non-null value or threw, so the smart casts let all
      // five values reach the non-null constructor parameters.
      return DocumentNumberStepFragmentArgs(__sender, __documentId, __checkId, __requestId, __guestToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DocumentNumberStepFragmentArgs {
      // Unlike fromBundle, sender is read into an Int? here, because the handle's typed get
      // returns a nullable value. A stored null is rejected just below.
      val __sender : Int?
      if (savedStateHandle.contains("sender")) {
        __sender = savedStateHandle["sender"]
        if (__sender == null) {
          throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      // The remaining keys follow the same pattern: an absent key and a present null each throw,
      // with different messages.
      val __documentId : String?
      if (savedStateHandle.contains("documentId")) {
        __documentId = savedStateHandle["documentId"]
        if (__documentId == null) {
          throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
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
      return DocumentNumberStepFragmentArgs(__sender, __documentId, __checkId, __requestId,
          __guestToken)
    }
  }
}
