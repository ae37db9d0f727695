/*
 * Builds navigation requests from the biometric capture screen to three edit screens. Callers use
 * the companion functions, and each function wraps its arguments in a private data class
 * implementing NavDirections. A NavController then reads actionId to choose the navigation action
 * and reads arguments to get the Bundle handed to the destination. The Bundle keys are the
 * parameter names, so they must match the argument names that the destination screens read.
 */
package com.torsarel.precheck.steps.work.biometrics

import android.`annotation`.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor means no instance of the outer class is made; only the companion
 * functions are called.
 */
class DocumentBiometricsFragmentDirections private constructor() {
  companion object {
    fun actionBiometricCaptureFragmentToDateOfBirthEditFragment(
      checkId: String,
      requestId: String,
      guestToken: String,
    ): NavDirections =
        ActionBiometricCaptureFragmentToDateOfBirthEditFragment(checkId, requestId, guestToken)

    fun actionBiometricCaptureFragmentToDocumentNumberEditFragment(
      checkId: String,
      requestId: String,
      guestToken: String,
      sender: Int,
      documentId: String,
    ): NavDirections =
        ActionBiometricCaptureFragmentToDocumentNumberEditFragment(checkId, requestId, guestToken,
        sender, documentId)

    fun actionBiometricCaptureFragmentToDocumentExpirationDateEditFragment(
      checkId: String,
      requestId: String,
      guestToken: String,
      sender: Int,
      documentId: String,
    ): NavDirections =
        ActionBiometricCaptureFragmentToDocumentExpirationDateEditFragment(checkId, requestId,
        guestToken, sender, documentId)
  }

  /**
   * As a data class, two directions holding the same three values compare equal, so equality
   * follows the arguments rather than object identity.
   */
  private data class ActionBiometricCaptureFragmentToDateOfBirthEditFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_biometricCaptureFragment_to_dateOfBirthEditFragment

    /**
     * A new Bundle is built on every read, so changing one returned Bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      @SuppressLint("Range")
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  private data class ActionBiometricCaptureFragmentToDocumentNumberEditFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String,
    public val sender: Int,
    public val documentId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_biometricCaptureFragment_to_DocumentNumberEditFragment

    public override val arguments: Bundle
      @SuppressLint("Range")
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        // sender is stored with putInt, so the destination must read it as an Int rather than as a
        // String.
        result.putInt("sender", this.sender)
        result.putString("documentId", this.documentId)
        return result
      }
  }

  /**
   * Holds the same five values as the document-number direction; only actionId differs, so that id
   * alone decides which screen opens.
   */
  private data class ActionBiometricCaptureFragmentToDocumentExpirationDateEditFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String,
    public val sender: Int,
    public val documentId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_biometricCaptureFragment_to_DocumentExpirationDateEditFragment

    public override val arguments: Bundle
      @SuppressLint("Range")
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        result.putInt("sender", this.sender)
        result.putString("documentId", this.documentId)
        return result
      }
  }
}
