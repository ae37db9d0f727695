/*
 * Asks a question with a positive and a negative answer and routes the user from it. Positive goes
 * to Irish passport card capture, negative goes to the share code question, and back pops this
 * screen. The values passed forward come from this fragment's navigation arguments, read lazily
 * through navArgs. Every button handles its click in onDebouncedClick of a
 * DebouncedOnClickListener.
 */
package com.torsarel.precheck.steps.work.irishPassportCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.FragmentIrishPassportCardQuestionBinding

class IrishPassportCardQuestionFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    private lateinit var binding: FragmentIrishPassportCardQuestionBinding
    private val args: IrishPassportCardQuestionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIrishPassportCardQuestionBinding.inflate(layoutInflater)
        // Ties the layout's LiveData observation to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners reach into binding, so they are set only after the view has been created.
        configureButtons()
    }

    private fun configureButtons() {
        binding.backButton.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    findNavController().popBackStack()
                }
            }
        )

        // The share code path receives only sender and checkId; requestId and guestToken are not
        // passed on.
        binding.contents.negativeButton.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    findNavController().navigate(
                        IrishPassportCardQuestionFragmentDirections.actionIrishPassportQuestionFragmentToShareCodeQuestionFragment(
                            sender = args.sender,
                            checkId = args.checkId
                        )
                    )
                }
            }
        )

        // The capture path carries sender, checkId, requestId and guestToken; the capture screen
        // later adds a documentId when it moves on to document number capture.
        binding.contents.positiveButton.setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    findNavController().navigate(
                        IrishPassportCardQuestionFragmentDirections.actionIrishPassportQuestionFragmentToIrishPassportCapture(
                            sender = args.sender,
                            checkId = args.checkId,
                            requestId = args.requestId,
                            guestToken = args.guestToken

                        )
                    )
                }
            }
        )
    }
}
