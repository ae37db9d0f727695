/*
 * Builds the navigation action from the expiry-date capture screen to the biometric capture
 * screen. It packs the sender code and four identifier strings into a Bundle. Callers use the
 * companion factory, which returns the private data class typed only as NavDirections.
 */
package com.torsarel.precheck.steps.work.fields.expiration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class DocumentExpirationDateStepFragmentDirections private constructor() {
  private data class ActionExpiryDateCaptureFragmentToBiometricCaptureFragment(
      val sender: Int,
      val documentId: String,
      val checkId: String,
      val requestId: String,
      val guestToken: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_expiryDateCaptureFragment_to_biometricCaptureFragment

    override val arguments: Bundle
      get() {
        // Every read of arguments builds a new Bundle, so no Bundle instance is shared between
        // reads.
        val result = Bundle()
        // These key strings are what the receiving side must look up, so renaming one here breaks
        // the lookup of that value.
        result.putInt("sender", this.sender)
        result.putString("documentId", this.documentId)
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  companion object {
    fun actionExpiryDateCaptureFragmentToBiometricCaptureFragment(
        sender: Int,
        documentId: String,
        checkId: String,
        requestId: String,
        guestToken: String
    ): NavDirections =
        ActionExpiryDateCaptureFragmentToBiometricCaptureFragment(sender, documentId, checkId,
          requestId, guestToken)
  }
}
