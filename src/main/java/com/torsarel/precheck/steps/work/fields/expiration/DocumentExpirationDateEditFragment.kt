/*
 * Reuses the expiration-date step screen in edit mode. Its own navigation arguments are converted
 * into the step's argument type, and the edit button layout is applied. Forward navigation is
 * changed so that it returns to the previous screen instead of going on to the next step.
 */
package com.torsarel.precheck.steps.work.fields.expiration

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.common.model.Event

class DocumentExpirationDateEditFragment : DocumentExpirationDateStepFragment() {
    val mArgs by navArgs<DocumentExpirationDateEditFragmentArgs>()

    override fun putArgs() {
        // The fields are copied by position into the step's constructor, so the order must match
        // that constructor. Most of the values are Strings, so swapping two of them would still
        // compile.
        args =
            DocumentExpirationDateStepFragmentArgs(
                mArgs.sender,
                mArgs.documentId,
                mArgs.checkId,
                mArgs.requestId,
                mArgs.guestToken
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the binding views already exist when the edit
        // layout is applied to them.
        applyEditLayout(binding.nextButton, binding.backButton)
    }

    override fun addObservers() {
        super.addObservers()
        // When editing, going forwards returns to the previous screen instead of the next step
        viewModel.navigateForwards.removeObservers(viewLifecycleOwner)
        // The replacement observer is attached only after removeObservers has dropped every
        // observer registered for this lifecycle owner, including any that super.addObservers
        // added.
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event: Event<Boolean> ->
            event.getContentIfNotHandled()?.let {
                // Going back here returns to the screen that opened the editor, instead of
                // advancing the flow.
                findNavController().popBackStack()
            }
        }
    }
}
