/*
 * Reuses the document number step for editing one field. It maps its own arguments onto the step's
 * argument type, switches the layout to edit mode, and, once a save completes, pops back to the
 * previous screen instead of moving on to the expiry date step.
 */
package com.torsarel.precheck.steps.work.fields.number

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class DocumentNumberEditFragment : DocumentNumberStepFragment() {
    val mArgs: DocumentNumberEditFragmentArgs by navArgs()

    /**
     * The base onCreate calls this before building the view model, so args must be set here.
     */
    override fun putArgs() {
        args = with(mArgs) {
            DocumentNumberStepFragmentArgs(sender, documentId, checkId, requestId, guestToken)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyEditLayout(binding.nextButton, binding.backButton)
    }

    override fun addObservers() {
        super.addObservers()
        // Removes the inherited observer first; otherwise it could consume the single-use event
        // and navigate forwards.
        viewModel.navigateForwards.removeObservers(viewLifecycleOwner)
        viewModel.navigateForwards.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.run {
                // when editing, return to the previous screen instead of moving on to the next step
                findNavController().popBackStack()
            }
        }
    }
}
