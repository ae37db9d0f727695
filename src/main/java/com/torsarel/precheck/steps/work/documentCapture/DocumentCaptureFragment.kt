/*
 * Adds a document-framing overlay on top of the camera capture screen inherited from
 * CameraCaptureFragment. The overlay is hidden while a photo is being captured and shown again on
 * retake, and the capture button is kept above it.
 */
package com.torsarel.precheck.steps.work.documentCapture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsarel.precheck.R
import com.torsarel.precheck.common.interfaces.PhotoCaptureViewModel
import com.torsarel.precheck.image.CameraCaptureFragment

class DocumentCaptureFragment<T : PhotoCaptureViewModel> : CameraCaptureFragment<T>() {
    /**
     * Inflating with the fragment's root as parent attaches the overlay as its last child and
     * returns that root; the cast throws if the root view is not a ViewGroup.
     */
    private fun addOverlay(view: View): View {
        return layoutInflater.inflate(
            R.layout.passport_capture_overlay,
            view as ViewGroup,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOverlay(view)
        val captureButton = view.findViewById<Button>(R.id.capture_button)
        // The overlay was added after the button, so without this it would draw over the button
        // and could block its touches.
        captureButton.bringToFront()
    }

    override fun onCaptureClicked() { requireView().findViewById<ConstraintLayout>(R.id.document_overlay).visibility = View.INVISIBLE }
    override fun onRetakeClicked() { requireView().findViewById<ConstraintLayout>(R.id.document_overlay).visibility = View.VISIBLE }
}
