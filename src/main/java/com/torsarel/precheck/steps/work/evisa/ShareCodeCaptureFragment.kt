/*
 * Lets the user enter a share code for a check, validate it and save it, then returns to the
 * screen that opened it. The view model is created in onCreate, keyed to the checkId navigation
 * argument, and bound to the layout in onCreateView. Observers are attached in onViewCreated
 * against the view lifecycle, so they are removed when the view is destroyed. The next button only
 * validates and requests a save; navigation happens when the saved flag turns true. Authentication
 * failures reported by the view model go to the local-auth handling from LocalAuthFragment.
 */
package com.torsarel.precheck.steps.work.evisa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.ShareCodeCaptureFragmentBinding
import com.torsarel.precheck.steps.PrecheckStepComponentViewModelFactory

class ShareCodeCaptureFragment : Fragment(), LocalAuthFragment<ShareCodeCaptureViewModel> {

    override lateinit var viewModel: ShareCodeCaptureViewModel
    override var biometricPrompt: BiometricPrompt? = null
    private lateinit var binding: ShareCodeCaptureFragmentBinding
    private val args: ShareCodeCaptureFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory receives checkId, so the view model is built for the check this screen was
        // opened for and survives configuration changes.
        viewModel = ViewModelProvider(
            this,
            PrecheckStepComponentViewModelFactory(
                args.checkId,
            ),
        ).get(ShareCodeCaptureViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ShareCodeCaptureFragmentBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
        addObservers()
    }

    private fun configureButtons() {
        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                findNavController().popBackStack()
            }
        })

        binding.nextButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                hideKeyboard()
                viewModel.validate()
                // Saving is skipped when validation failed, and the user stays on the screen.
                if (!viewModel.valid) return

                viewModel.saveDocument()
            }
        })
    }

    private fun addObservers() {
        viewModel.saved.observe(viewLifecycleOwner) {
            // This pops back to the destination whose id is sender, keeping it on the stack, and
            // discards every screen above it; a false value does nothing.
            if (it) findNavController().popBackStack(args.sender, false)
        }

        viewModel.authException.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Only content not already handled is acted on, so a re-delivered event, for
                // example after the view is recreated, does not repeat the auth handling.
                handleAuthInterruption(it.action)
            }
        }
    }
}
