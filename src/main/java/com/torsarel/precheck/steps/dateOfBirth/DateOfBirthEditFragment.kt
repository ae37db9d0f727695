/*
 * Reuses the date-of-birth step screen for editing. It reads its own navigation arguments and
 * passes them to the parent as step arguments before the parent builds its view model. It then
 * switches the layout to edit mode and replaces forward navigation with a pop back to the previous
 * screen.
 */
package com.torsarel.precheck.steps.dateOfBirth

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class DateOfBirthEditFragment : DateOfBirthStepFragment() {

    private val mArgs by navArgs<DateOfBirthEditFragmentArgs>()

    /**
     * The parent calls this from onCreate before it builds the view model, so the three IDs must
     * be set here.
     */
    override fun putArgs() {
        super.args = DateOfBirthStepFragmentArgs(mArgs.checkId, mArgs.requestId, mArgs.guestToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyEditLayout(
            binding.nextButton,
            binding.backButton,
            binding.contents.stepProgressIndicator,
        )
    }

    override fun addObservers() {
        super.addObservers()
        // When editing, a finished step returns to the previous screen instead of moving on.
        viewModel.navigateForwards.removeObservers(viewLifecycleOwner)
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().popBackStack()
            }
        }
    }
}
