/*
 * Builds the navigation action that moves from the document-number step to the expiry-date step,
 * carrying the same five arguments. The companion factory returns the private data class as
 * NavDirections. Its arguments Bundle uses the keys that DocumentNumberStepFragmentArgs reads
 * back.
 */
package com.torsarel.precheck.steps.work.fields.number

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * With a private constructor, callers use only the companion factory and never create an instance.
 */
class DocumentNumberStepFragmentDirections private constructor() {
  private data class ActionDocumentNumberCaptureFragmentToExpiryDateCaptureFragment(
    public val sender: Int,
    public val documentId: String,
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_documentNumberCaptureFragment_to_expiryDateCaptureFragment

    /**
     * The getter builds a new Bundle on each access, so changes to one returned Bundle don't carry
     * over to later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("documentId", this.documentId)
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  companion object {
    public fun actionDocumentNumberCaptureFragmentToExpiryDateCaptureFragment(
      sender: Int,
      documentId: String,
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections =
        ActionDocumentNumberCaptureFragmentToExpiryDateCaptureFragment(sender, documentId, checkId,
        requestId, guestToken)
  }
}
