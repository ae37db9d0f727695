/*
 * Reuses the right-to-work step screen in edit mode. It converts its own navigation arguments into
 * the base step's arguments and switches to the edit layout. The add button opens the
 * right-to-work flow with this screen as sender. Forward navigation is replaced by a pop back to
 * the previous screen.
 */
package com.torsarel.precheck.steps.work

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.torsarel.precheck.common.utilities.DebouncedOnClickListener

class RightToWorkEditFragment : RightToWorkStepFragment() {
    private val editArgs: RightToWorkEditFragmentArgs by navArgs()

    override fun putArgs() {
        // Maps the edit arguments by position onto the base step arguments, so the base class
        // reads the same check, request and guest token.
        args = RightToWorkStepFragmentArgs(editArgs.checkId, editArgs.requestId, editArgs.guestToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyEditLayout(binding.nextButton, binding.backButton, binding.contents.stepProgressIndicator)
    }

    override fun configureButtons() {
        super.configureButtons()

        binding.contents.addButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Passes the current destination id as sender; the !! throws if the controller has
                // no current destination.
                val directions = RightToWorkEditFragmentDirections.actionRightToWorkEditFragmentToRightToWork(
                    checkId = args.checkId,
                    sender = findNavController().currentDestination!!.id,
                    guestToken = args.guestToken,
                    requestId = args.requestId,
                )
                findNavController().navigate(directions)
            }
        })
    }

    override fun addObservers() {
        super.addObservers()
        // In edit mode, moving forwards returns to the previous screen instead
        viewModel.navigateForwards.removeObservers(viewLifecycleOwner)
        // getContentIfNotHandled yields each event once, so the base observer is removed first or it
        // could take the event instead.
        viewModel.navigateForwards.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.apply { findNavController().popBackStack() } }
    }
}
