/*
 * Reuses the contact number step for editing. It copies its own navigation arguments into the
 * step's argument type and applies the edit layout. A forward event then pops back instead of
 * opening the email step.
 */
package com.torsarel.precheck.steps.phone

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class ContactNumberEditFragment : ContactNumberStepFragment() {
    private val mArgs: ContactNumberEditFragmentArgs by navArgs()

    override fun putArgs() {
        args = ContactNumberStepFragmentArgs(mArgs.checkId, mArgs.requestId, mArgs.guestToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyEditLayout(binding.nextButton, binding.backButton, binding.contents.stepProgressIndicator)
    }

    override fun addObservers() {
        super.addObservers()
        // When editing, return to the previous screen instead of continuing the flow
        viewModel.navigateForwards.removeObservers(viewLifecycleOwner)
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                findNavController().popBackStack()
            }
        }
    }
}
