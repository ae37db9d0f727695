/*
 * Contract for precheck step screens, with a default method that switches a step's buttons into
 * edit mode.
 */
package com.torsarel.precheck.steps

import android.view.View
import android.widget.Button
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.torsarel.precheck.R

interface PrecheckStepFragment {
    fun putArgs()
    fun showGuidance()
    fun advance()
    fun navigateBackwards()

    /**
     * Updates the button labels to "Save" and "Cancel" and hides the progress indicator.
     */
    fun applyEditLayout(
        nextButton: Button,
        backButton: Button,
        stepProgressIndicator: LinearProgressIndicator? = null
    ) {
        nextButton.setText(R.string.save)
        // Only a MaterialButton has an icon to clear; for a plain Button the cast fails and is
        // ignored, so the label change still applies.
        try {
            (nextButton as MaterialButton).icon = null
        } catch (e: ClassCastException) {
        }
        backButton.setText(R.string.cancel)
        // When no indicator is passed, nothing is hidden.
        stepProgressIndicator?.visibility = View.GONE
    }
}
