/*
 * Shows a yes/no question screen and routes on the answer. The positive button opens share code
 * capture, the negative button opens miscellaneous document capture, and back pops the stack. Each
 * click goes through a DebouncedOnClickListener. The sender and checkId received as navigation
 * arguments are passed unchanged to whichever screen comes next.
 */
package com.torsarel.precheck.steps.work.evisa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.ShareCodeQuestionFragmentBinding

class ShareCodeQuestionFragment : Fragment() {

    private val args: ShareCodeQuestionFragmentArgs by navArgs()
    private lateinit var binding: ShareCodeQuestionFragmentBinding

    /** ---------------------------------- lifecycle ----------------------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareCodeQuestionFragmentBinding.inflate(layoutInflater)
        // With the view's lifecycle as owner, bound LiveData stops updating once the view is
        // destroyed, even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The buttons are wired here because the binding only exists after onCreateView.
        configureButtons()
    }

    /** ---------------------------------- utilities ----------------------------------------- */

    private fun configureButtons() {
        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                findNavController().popBackStack()
            }
        })

        binding.contents.positiveButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Passing the same sender and checkId keeps the capture screen working on this
                // check.
                val action = ShareCodeQuestionFragmentDirections
                    .actionShareCodeQuestionFragmentToShareCodeCaptureFragment(args.sender, args.checkId)
                findNavController().navigate(action)
            }
        })

        binding.contents.negativeButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val action = ShareCodeQuestionFragmentDirections
                    .actionShareCodeQuestionFragmentToMiscDocumentCapture(args.sender, args.checkId)
                findNavController().navigate(action)
            }
        })
    }
}
