/*
 * Shows the passport question screen and sends the user to the next step based on which answer
 * button is tapped. onCreateView inflates a data-bound layout and keeps the binding. onViewCreated
 * then wires three debounced buttons: back pops the navigation stack, the negative answer goes to
 * the Irish passport step, and the positive answer goes to passport capture. Both forward actions
 * pass on the same sender, checkId, requestId and guestToken that this screen received.
 */
package com.torsarel.precheck.steps.work.passport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.FragmentPassportQuestionBinding

class PassportQuestionFragment : Fragment() {

    /**
     * Resolved lazily on first access, so a missing or null required argument only throws, as
     * IllegalArgumentException from fromBundle, when a forward button is tapped.
     */
    private val args: PassportQuestionFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView, so configureButtons must only run after it; any earlier access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPassportQuestionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPassportQuestionBinding.inflate(layoutInflater).also {
            // Ties data-binding observers to the view's lifecycle rather than the fragment's,
            // since a fragment on the back stack can outlive its view.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
    }

    private fun configureButtons() {
        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                findNavController().popBackStack()
            }
        })

        // This factory takes checkId, requestId, guestToken and then sender. The positive button's
        // factory takes sender first. Because three of the parameters are Strings, swapping two of
        // them would still compile but would silently mix up the values.
        binding.contents.negativeButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                findNavController().navigate(
                    PassportQuestionFragmentDirections.actionPassportQuestionFragmentToIrishPassportFragment(
                        args.checkId,
                        args.requestId,
                        args.guestToken,
                        args.sender
                    )
                )
            }
        })
        binding.contents.positiveButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                findNavController().navigate(
                    PassportQuestionFragmentDirections.actionPassportQuestionFragmentToPassportCaptureFragment(
                        args.sender,
                        args.checkId, args.requestId, args.guestToken
                    )
                )
            }
        })
    }
}
