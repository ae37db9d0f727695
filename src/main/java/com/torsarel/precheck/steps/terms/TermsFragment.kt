/*
 * Terms step screen. It builds a TermsViewModel from the check ID, request ID and guest token in
 * its navigation arguments, binds it to the layout through data binding, and attaches debounced
 * click listeners to the submit, back and privacy policy controls. Submitting hides the keyboard
 * and hands off to the view model. Results come back through three LiveData streams observed on
 * the view lifecycle. A navigateForwards event or a SUCCESS submission moves to the success screen
 * with the guest token, an ERROR opens a dialog, and auth events go to handleAuthInterruption.
 */
package com.torsarel.precheck.steps.terms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.R
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.model.StateData
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.FragmentTermsBinding
import com.torsarel.precheck.steps.PrecheckStepFragment
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory

import kotlinx.coroutines.launch

open class TermsFragment : Fragment(), PrecheckStepFragment,
    LocalAuthFragment<TermsViewModel> {

    override var biometricPrompt: BiometricPrompt? =
        null

    override lateinit var viewModel: TermsViewModel

    val args: TermsFragmentArgs by navArgs()
    private lateinit var binding: FragmentTermsBinding

    override fun putArgs() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // putArgs runs before the view model is built, so an override in a subclass acts before
        // the factory reads args. In this class it is empty.
        putArgs()
        // The provider is scoped to this fragment, so the same TermsViewModel survives
        // configuration changes. The factory arguments only matter when that instance is first
        // created.
        viewModel = ViewModelProvider(this, PrecheckStepViewModelFactory(
            args.checkId, args.requestId, args.guestToken
        )).get(TermsViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTermsBinding.inflate(layoutInflater)
        // Setting the view's lifecycle owner lets LiveData expressions in the layout update while
        // the view lives and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureButtons()
        addObservers()
    }

    private fun configureButtons() {
        binding.submitButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                advance()
            }
        })

        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })

        binding.contents.privacyPolicy.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // An ACTION_VIEW intent with the policy address lets whichever app handles such
                // links display the page.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy.html")))
            }
        })
    }

    override fun showGuidance() {
        // There is no guidance for this step, so any call to this method throws
        // NotImplementedError.
        throw NotImplementedError("No guidance for this step.")
    }

    private fun addObservers() {
        viewModel.navigateForwards.observe(viewLifecycleOwner) { isSuccessful ->
            isSuccessful?.getContentIfNotHandled()?.let {
                findNavController().navigate(
                    TermsFragmentDirections.actionTermsFragmentToSuccessFragment(
                        args.guestToken
                    )
                )
                return@observe
            }
        }
        // submittedCheck holds plain StateData rather than a one-shot event. LiveData therefore
        // delivers its latest value again to the observer registered after a view is recreated.
        viewModel.submittedCheck.observe(viewLifecycleOwner) { data ->
            when (data.status) {
                StateData.DataStatus.SUCCESS -> {
                    // The navigation runs in a coroutine tied to the fragment's lifecycle, so it
                    // is cancelled if the fragment is destroyed first.
                    lifecycleScope.launch {
                        findNavController().navigate(TermsFragmentDirections.actionTermsFragmentToSuccessFragment(args.guestToken))
                    }
                    return@observe
                }
                StateData.DataStatus.ERROR -> {
                    // When the error or its message is null, the dialog falls back to the generic
                    // text.
                    showErrorDialog(data.error?.localizedMessage ?: "An unknown error occurred.")
                    return@observe
                }
                else -> return@observe
            }
        }
        // Each unhandled auth event passes its action to handleAuthInterruption from
        // LocalAuthFragment.
        viewModel.authException.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { auth ->
                handleAuthInterruption(auth.action)
                return@observe
            }
        }
    }

    override fun advance() {
        // The keyboard is hidden first. This fragment then reacts to the view model's work only
        // through the observers set up in addObservers.
        hideKeyboard()
        viewModel.advance()
    }

    override fun navigateBackwards() {
        // Pops this destination off the navigation back stack, returning to the previous step.
        findNavController().popBackStack()
    }

    private fun showErrorDialog(message: String) {
        // The OK button has no click handler, so it only dismisses the dialog. setCancelable(true)
        // also lets back or a tap outside the dialog close it.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.terms_error_popup_title)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
