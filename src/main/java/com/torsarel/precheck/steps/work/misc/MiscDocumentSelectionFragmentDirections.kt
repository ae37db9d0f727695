/*
 * Builds the navigation step from the misc document selection screen to its capture screen. The
 * companion factory packs sender, checkId and the chosen document type into a private data class
 * that implements NavDirections. The navigation controller then reads actionId and arguments from
 * it. The arguments Bundle is rebuilt on every read. How the document type is stored is decided at
 * runtime from its class.
 */
package com.torsarel.precheck.steps.work.misc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torsarel.precheck.R
import com.torsarel.precheck.steps.work.RightToWorkDocumentType
import java.io.Serializable

class MiscDocumentSelectionFragmentDirections private constructor() {
  companion object {
    fun actionMiscDocumentSelectionFragmentToMiscDocumentCaptureFragment(
      sender: Int,
      checkId: String,
      selectedDocumentType: RightToWorkDocumentType
  ): NavDirections =
        ActionMiscDocumentSelectionFragmentToMiscDocumentCaptureFragment(sender, checkId,
            selectedDocumentType)
  }

  private data class ActionMiscDocumentSelectionFragmentToMiscDocumentCaptureFragment(
    val sender: Int,
    val checkId: String,
    val selectedDocumentType: RightToWorkDocumentType
  ) : NavDirections {
    override val actionId: Int = R.id.action_miscDocumentSelectionFragment_to_miscDocumentCaptureFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("sender", this.sender)
      result.putString("checkId", this.checkId)
      // Parcelable is tested before Serializable, so a type that implements both is stored as
      // Parcelable. The test is on the declared class, so every instance takes the same branch.
      if (Parcelable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
        result.putParcelable("selectedDocumentType", this.selectedDocumentType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RightToWorkDocumentType::class.java)) {
        result.putSerializable("selectedDocumentType", this.selectedDocumentType as Serializable)
      } else {
        // This only throws when arguments is read, not when the factory builds the directions.
        throw UnsupportedOperationException(RightToWorkDocumentType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
