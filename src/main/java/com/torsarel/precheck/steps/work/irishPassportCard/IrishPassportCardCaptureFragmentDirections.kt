/*
 * Builds the navigation actions that lead out of the Irish passport card capture screen: one to
 * document number capture with five arguments, one to camera capture with none. The class cannot
 * be instantiated and its action type is private, so callers get actions only through the
 * companion factories and hand the result to a NavController.
 */
package com.torsarel.precheck.steps.work.irishPassportCard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class IrishPassportCardCaptureFragmentDirections private constructor() {
    /**
     * Holds the five values the document number screen receives; as a data class, two actions with
     * equal values compare equal.
     */
    private data class ActionIrishPassportCaptureFragmentToDocumentNumberCaptureFragment(
        val sender: Int,
        val documentId: String,
        val checkId: String,
        val requestId: String,
        val guestToken: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_irishPassportCaptureFragment_to_documentNumberCaptureFragment

        /**
         * Builds a new Bundle on every read, and the receiving screen has to look each value up by
         * these string keys.
         */
        override val arguments: Bundle get() {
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
        fun actionIrishPassportCaptureFragmentToDocumentNumberCaptureFragment(

            sender: Int,
            documentId: String,
            checkId: String,
            requestId: String,
            guestToken: String
        ): NavDirections =
            ActionIrishPassportCaptureFragmentToDocumentNumberCaptureFragment(
                sender,
                documentId,
                checkId,
                requestId,
                guestToken
            )

        /**
         * No arguments travel with this action, so an ActionOnlyNavDirections holding just the
         * action id is enough.
         */
        fun actionIrishPassportCaptureFragmentToCameraCaptureFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_irishPassportCaptureFragment_to_cameraCaptureFragment)
    }
}
