/*
 * Builds the navigation request that moves from nationality selection to document number capture.
 * It carries the sender id and the document, check, request and guest token strings. Callers get
 * it only through the companion factory, and the private data class turns the values into a Bundle
 * when navigation reads its arguments.
 */
package com.torsarel.precheck.steps.work.fields.nationality

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class NationalitySelectionFragmentDirections private constructor() {
    private data class ActionNationalitySelectionFragmentToDocumentNumberCaptureFragment(
        val sender: Int,
        val documentId: String,
        val checkId: String,
        val requestId: String,
        val guestToken: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_nationalitySelectionFragment_to_documentNumberCaptureFragment

        /**
         * A new Bundle is built on each read, keyed by each property's own name, so renaming a key
         * here must be matched wherever these arguments are read.
         */
        override val arguments: Bundle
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
        /**
         * Returns the value as plain NavDirections, keeping the concrete class hidden from
         * callers.
         */
        fun actionNationalitySelectionFragmentToDocumentNumberCaptureFragment(
            sender: Int,
            documentId: String,
            checkId: String,
            requestId: String,
            guestToken: String
        ): NavDirections =
            ActionNationalitySelectionFragmentToDocumentNumberCaptureFragment(sender, documentId, checkId, requestId, guestToken)
    }
}
