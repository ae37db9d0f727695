/*
 * Reuses the portrait capture step for editing. It maps its own navigation arguments onto the
 * step's, and replaces forward navigation with a pop back to the previous screen. It also routes
 * liveness and assisted capture through the edit graph's actions.
 */
package com.torsarel.precheck.steps.portrait

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class PortraitCaptureEditFragment: PortraitCaptureStepFragment() {

    private val mArgs: PortraitCaptureEditFragmentArgs by navArgs()

    override fun putArgs() {
        args = PortraitCaptureStepFragmentArgs(mArgs.checkId, mArgs.requestId, mArgs.guestToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyEditLayout(binding.nextButton, binding.backButton, binding.contents.stepProgressIndicator)
    }

    override fun addObservers() {
        super.addObservers()

        // The parent's forward observer is removed first, so a forward event only pops the back
        // stack instead of also advancing to the next step.
        viewModel.navigateForwards.removeObservers(viewLifecycleOwner)
        viewModel.navigateForwards.observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let {
                findNavController().popBackStack()
            }
        }

    }

    override fun navigateBackwards() {
        // Clears the view model's values before the parent's back navigation runs.
        viewModel.resetValues()
        super.navigateBackwards()
    }

    override fun startLivenessCapture() {
        val action = PortraitCaptureEditFragmentDirections.actionPortraitCaptureEditFragmentToLivenessFragment()
        findNavController().navigate(action)
    }

    override fun startAssistedCapture() {
        val action = PortraitCaptureEditFragmentDirections.actionPortraitCaptureEditFragmentToAssistedCaptureFragment()
        findNavController().navigate(action)

    }
}
