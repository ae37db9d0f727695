/*
 * Reuses the email step screen for editing: it builds the step's arguments from its own, applies
 * the edit layout, and makes a finished step pop back to the previous screen instead of going on
 * to the date-of-birth step.
 */
package com.torsarel.precheck.steps.email

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.common.model.Event

class EmailEditFragment : EmailStepFragment() {
    private val mArgs: EmailEditFragmentArgs by navArgs()

    /**
     * Runs inside the base onCreate before the view model is built, so the three values must be
     * copied into args here.
     */
    override fun putArgs() {
        args = EmailStepFragmentArgs(
            mArgs.checkId,
            mArgs.requestId,
            mArgs.guestToken
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyEditLayout(binding.nextButton, binding.backButton, binding.contents.stepProgressIndicator)
    }

    override fun addObservers() {
        super.addObservers()

        // When editing, finishing the step returns to the previous screen instead of moving on
        viewModel.navigateForwards.removeObservers(viewLifecycleOwner)
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event: Event<Boolean> ->
            event.getContentIfNotHandled()?.let {
                findNavController().popBackStack()
            }
        }
    }
}
