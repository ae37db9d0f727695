/*
 * Exposes the navigation actions that leave the passport capture screen through a companion
 * object, since the private constructor blocks instances of the outer class. The nation-selection
 * action packs five values into a bundle under keys named after its parameters. The camera-capture
 * action carries only its action id.
 */
package com.torsarel.precheck.steps.work.passport

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torsarel.precheck.R

public class PassportCaptureFragmentDirections private constructor() {
  /**
   * Private, so callers only see it as NavDirections; its arguments getter builds a new Bundle on
   * each read.
   */
  private data class ActionPassportCaptureFragmentToNationSelectionFragment(
    public val sender: Int,
    public val documentId: String,
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_passportCaptureFragment_to_nationSelectionFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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

  public companion object {
    public
        fun
        actionPassportCaptureFragmentToNationSelectionFragment(
      sender: Int,
      documentId: String,
      checkId: String,
      requestId: String,
      guestToken: String,
    ): NavDirections =
        ActionPassportCaptureFragmentToNationSelectionFragment(sender, documentId, checkId,
        requestId, guestToken)

    /**
     * ActionOnlyNavDirections supplies an empty argument bundle, so the camera screen receives no
     * values from this action.
     */
    public fun actionPassportCaptureFragmentToCameraCaptureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passportCaptureFragment_to_cameraCaptureFragment)
  }
}
