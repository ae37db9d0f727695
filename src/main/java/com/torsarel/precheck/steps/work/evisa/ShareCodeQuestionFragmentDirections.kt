/*
 * Builds the navigation directions that lead away from the share-code question screen. Two private
 * NavDirections types pair a fixed action id with the same sender and checkId arguments. The
 * companion exposes one factory for each, so callers only ever get the NavDirections interface
 * back.
 */
package com.torsarel.precheck.steps.work.evisa

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor means nothing outside can create an instance; only the companion
 * factories are meant to be used.
 */
class ShareCodeQuestionFragmentDirections private constructor() {
  private data class ActionShareCodeQuestionFragmentToShareCodeCaptureFragment(
    public val sender: Int,
    public val checkId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_shareCodeQuestionFragment_to_shareCodeCaptureFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, using the keys "sender" and "checkId", and the
        // destination must read back exactly those keys.
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        return result
      }
  }

  /**
   * This has the same arguments as the capture action and differs only in actionId, so the
   * destination depends entirely on which factory the caller picks.
   */
  private data class ActionShareCodeQuestionFragmentToMiscDocumentCapture(
    public val sender: Int,
    public val checkId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_shareCodeQuestionFragment_to_misc_document_capture

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        return result
      }
  }

  public companion object {
    public fun actionShareCodeQuestionFragmentToShareCodeCaptureFragment(sender: Int,
        checkId: String): NavDirections = ActionShareCodeQuestionFragmentToShareCodeCaptureFragment(
        sender, checkId)

    public fun actionShareCodeQuestionFragmentToMiscDocumentCapture(sender: Int, checkId: String):
        NavDirections = ActionShareCodeQuestionFragmentToMiscDocumentCapture(sender, checkId)
  }
}
