/*
 * Holds the three navigation arguments of the document capture screen: the destination id to
 * return to, the check id and the chosen document type. toBundle and toSavedStateHandle write them
 * under the keys "sender", "checkId" and "selectedDocumentType", and fromBundle and
 * fromSavedStateHandle read the same keys back, so each writer and its matching reader round-trip.
 * The document type is stored only if its class is Parcelable or Serializable; otherwise every
 * method throws UnsupportedOperationException. The readers throw IllegalArgumentException when a
 * key is missing or maps to null.
 */
package com.torsarel.precheck.steps.work.misc

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torsarel.precheck.steps.work.RightToWorkDocumentType
import java.io.Serializable

data class MiscDocumentCaptureFragmentArgs(
  val sender: Int,
  val checkId: String,
  val selectedDocumentType: RightToWorkDocumentType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sender", this.sender)
    result.putString("checkId", this.checkId)
    // Parcelable is tested first, so a type implementing both interfaces is written as Parcelable;
    // an enum falls to the Serializable branch because every Java enum is Serializable.
    if (Parcelable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
      result.putParcelable("selectedDocumentType", this.selectedDocumentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
      result.putSerializable("selectedDocumentType", this.selectedDocumentType as
          Serializable)
    } else {
      throw UnsupportedOperationException(RightToWorkDocumentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and the same type check as toBundle, so fromSavedStateHandle can read the
   * result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sender", this.sender)
    result.set("checkId", this.checkId)
    if (Parcelable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
      result.set("selectedDocumentType", this.selectedDocumentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
      result.set("selectedDocumentType", this.selectedDocumentType as Serializable)
    } else {
      throw UnsupportedOperationException(RightToWorkDocumentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MiscDocumentCaptureFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's own Parcelable or
      // Serializable document type class.
      bundle.classLoader = MiscDocumentCaptureFragmentArgs::class.java.classLoader
      val __sender : Int
      // The containsKey check matters because getInt returns 0 for an absent key, which would
      // silently become a destination id of 0.
      if (bundle.containsKey("sender")) {
        __sender = bundle.getInt("sender")
      } else {
        throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
      }
      val __checkId : String?
      if (bundle.containsKey("checkId")) {
        __checkId = bundle.getString("checkId")
        // getString can return null even when the key exists, for example after
        // putString("checkId", null), so the key being present does not satisfy the non-null
        // field.
        if (__checkId == null) {
          throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
      }
      val __selectedDocumentType : RightToWorkDocumentType?
      if (bundle.containsKey("selectedDocumentType")) {
        if (Parcelable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java) ||
            Serializable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
          // A value of some other type under this key fails this cast with ClassCastException
          // rather than IllegalArgumentException.
          __selectedDocumentType = bundle.get("selectedDocumentType") as RightToWorkDocumentType?
        } else {
          throw UnsupportedOperationException(RightToWorkDocumentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")}
        if (__selectedDocumentType == null) {
          throw IllegalArgumentException("Argument \"selectedDocumentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDocumentType\" is missing and does not have an android:defaultValue")
      }
      return MiscDocumentCaptureFragmentArgs(__sender, __checkId, __selectedDocumentType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MiscDocumentCaptureFragmentArgs {
      // The handle stores boxed values, so sender is read as Int? and a stored null is rejected
      // explicitly.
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
      val __selectedDocumentType : RightToWorkDocumentType?
      if (savedStateHandle.contains("selectedDocumentType")) {
        if (Parcelable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java) ||
            Serializable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
          __selectedDocumentType =
              savedStateHandle.get<RightToWorkDocumentType>("selectedDocumentType")
        } else {
          throw UnsupportedOperationException(RightToWorkDocumentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")}
        if (__selectedDocumentType == null) {
          throw IllegalArgumentException("Argument \"selectedDocumentType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDocumentType\" is missing and does not have an android:defaultValue")
      }
      // Example: a handle holding sender=5, checkId="c1" and a document type yields Args(5, "c1",
      // type), while a handle without "checkId" throws before the type is read.
      return MiscDocumentCaptureFragmentArgs(__sender, __checkId, __selectedDocumentType)
    }
  }
}
