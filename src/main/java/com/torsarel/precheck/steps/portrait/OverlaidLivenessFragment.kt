/*
 * Extends the library's liveness capture screen. It inflates an extra overlay layout into the root
 * view. It then restyles the stock progress bar, instruction text, error text and skip button so
 * they sit above that overlay with transparent backgrounds.
 */
package com.torsarel.precheck.steps.portrait

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.torsarel.precheck.R
import com.torsarel.precheck.liveness.library.fragments.LivenessFragment

class OverlaidLivenessFragment : LivenessFragment() {

    lateinit var overlay: View
    /**
     * Inflating with a non-null root attaches the layout to view and returns view itself, so
     * overlay holds the root ViewGroup; the cast throws if the root is not a ViewGroup.
     */
    private fun applyOverlay(view: View) {
        overlay = layoutInflater.inflate(
            R.layout.liveness_capture_overlay,
            view as ViewGroup
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so binding exists, and the overlay is added last; each bringToFront
        // below lifts a stock view above it.
        applyOverlay(view)

        // Customize default capture layout
        binding.progress
            .apply {
                bringToFront()
                // Remove ProgressBar background color
                setBackgroundColor(Color.TRANSPARENT)
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(marginStart, topMargin, marginEnd, 16)
                }
            }

        binding.instructionTextView
            .apply {
                bringToFront()
                setBackgroundColor(Color.TRANSPARENT)
                setTextColor(0xFFFFFFFF.toInt())
            }
        binding.errorTextView
            .apply {
                bringToFront()
                setBackgroundColor(Color.TRANSPARENT)
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(marginStart, topMargin, marginEnd, 0)
                }
                apply {
                    // Reassigning layoutParams makes the view request a new layout, so the changed
                    // bottom margin takes effect.
                    layoutParams = layoutParams
                }
            }
        binding.skipButton
            .apply {
                bringToFront()
                setBackgroundColor(Color.TRANSPARENT)
            }
    }

}
