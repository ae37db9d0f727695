/*
 * Runs the name step of the precheck flow: it builds its view model from the three navigation
 * arguments, binds that model to the inflated layout, and wires the next and back buttons. The
 * view model reports outcomes through one-shot events. A forward event navigates to the contact
 * number step with the same three arguments, and an auth exception event passes its action to
 * handleAuthInterruption. Call order matters: putArgs must run before the view model is built in
 * onCreate, and observers are attached before the form is populated in onViewCreated.
 */
package com.torsarel.precheck.steps.name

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
import com.torsarel.precheck.databinding.NameCaptureStepFragmentBinding
import com.torsarel.precheck.steps.PrecheckStepFragment
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory

open class NameCaptureStepFragment : Fragment(),
    PrecheckStepFragment,
    LocalAuthFragment<NameCaptureViewModel> {
    /**
     * Read lazily from the fragment's arguments by navArgs on first access. Only putArgs touches
     * it; everything else reads args, so a subclass overriding putArgs can supply args another
     * way.
     */
    private val mArgs: NameCaptureStepFragmentArgs by navArgs()
    protected lateinit var args: NameCaptureStepFragmentArgs
    protected lateinit var binding: NameCaptureStepFragmentBinding
    /**
     * Assigned in onCreate and read by onCreateView, the observers and advance, so none of these
     * may run before onCreate.
     */
    override lateinit var viewModel: NameCaptureViewModel
    /**
     * Starts as null, and this class never assigns it.
     */
    override var biometricPrompt: BiometricPrompt? = null
    override fun putArgs() {
        args = mArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the factory, because args is lateinit and reading it first throws
        // UninitializedPropertyAccessException.
        putArgs()
        val factory = PrecheckStepViewModelFactory(
            args.checkId,
            args.requestId,
            args.guestToken
        )

        // The provider is scoped to this fragment, so a recreated fragment, as after rotation,
        // gets the existing instance and the factory's arguments are used only when the model is
        // first created.
        viewModel = ViewModelProvider(this, factory).get(NameCaptureViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NameCaptureStepFragmentBinding.inflate(layoutInflater)
        // Ties the layout's LiveData bindings to the view's lifecycle rather than the fragment's,
        // which lives on while its view is destroyed on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
        addObservers()
        // Runs after the observers are attached, so events raised while filling the form are
        // observed.
        // A view recreated with saved state, as after rotation, keeps what the retained view model
        // holds, so a value typed and not yet saved is not replaced by the stored one.
        if (savedInstanceState == null) viewModel.populateForm()
    }

    private fun configureButtons() {
        // Next only hides the keyboard and asks the view model to advance; the actual navigation
        // waits for navigateForwards to emit.
        binding.nextButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                advance()
            }
        })
        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })

    }

    /**
     * Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
     * re-adding them in each onViewCreated does not stack duplicates. The let block runs only when
     * getContentIfNotHandled returns non-null.
     */
    protected open fun addObservers() {
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Passes the same checkId, requestId and guestToken on to the contact number step.
                findNavController()
                    .navigate(
                        NameCaptureStepFragmentDirections
                            .actionNameCaptureStepFragmentToContactNumberStepFragment(
                                args.checkId,
                                args.requestId,
                                args.guestToken
                            )
                    )
            }
        }
        // The exception's action goes to handleAuthInterruption, which comes from
        // LocalAuthFragment.
        viewModel.authException.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { e ->
                handleAuthInterruption(e.action)
            }
        }
    }

    /**
     * Hides the keyboard first so it is not left over the next screen when the view model triggers
     * navigation.
     */
    override fun advance() {
        hideKeyboard()
        viewModel.advance()
    }

    override fun showGuidance() {
        throw RuntimeException("No guidance for this step.")
    }

    override fun navigateBackwards() {
        // Pops one entry and passes no result back to the previous destination.
        findNavController().popBackStack()
    }
}
