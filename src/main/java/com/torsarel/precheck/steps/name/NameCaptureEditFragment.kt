/*
 * Reuses the name capture step to edit a name. It turns its own navigation arguments into the
 * step's argument type, restyles the next and back buttons as save and cancel, and swaps the
 * forward-navigation observer so that saving pops back instead of going on to the next step.
 */
package com.torsarel.precheck.steps.name

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class NameCaptureEditFragment : NameCaptureStepFragment() {
    private val mArgs: NameCaptureEditFragmentArgs by navArgs()

    /**
     * Copies the three values into the parent's argument type, so parent code that reads args
     * works unchanged in edit mode.
     */
    override fun putArgs() {
        args = NameCaptureStepFragmentArgs(
            checkId = mArgs.checkId,
            requestId = mArgs.requestId,
            guestToken = mArgs.guestToken,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val saveButton = binding.nextButton
        val cancelButton = binding.backButton

        applyEditLayout(saveButton, cancelButton, binding.contents.stepProgressIndicator)
    }

    override fun addObservers() {
        super.addObservers()

        // When editing, moving forwards returns to the previous screen
        // instead of continuing the capture flow
        viewModel.navigateForwards.apply {
            // The parent's observer must be removed first; otherwise it would still react to
            // navigateForwards as well.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    findNavController().popBackStack()
                }
            }
        }
    }
}
