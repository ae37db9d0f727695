/*
 * Drives the email step of the precheck flow. In onCreate it fills args through putArgs and builds
 * an EmailViewModel from the check id, request id and guest token; onCreateView then binds the
 * layout to that view model. onViewCreated wires the next and back buttons and subscribes to the
 * view model's events. A forward event navigates to the date-of-birth step with the same three
 * arguments, and an auth event is passed to handleAuthInterruption. Subclasses override putArgs
 * and addObservers to reuse the screen with other arguments and other navigation.
 */
package com.torsarel.precheck.steps.email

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
import com.torsarel.precheck.common.keychain.AuthInterruption
import com.torsarel.precheck.common.model.Event
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.EmailStepFragmentBinding
import com.torsarel.precheck.steps.PrecheckStepFragment
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory

open class EmailStepFragment :
    Fragment(),
    PrecheckStepFragment,
    LocalAuthFragment<EmailViewModel> {
    override lateinit var viewModel: EmailViewModel

    override var biometricPrompt: BiometricPrompt? = null

    protected lateinit var binding: EmailStepFragmentBinding
    private val mArgs by navArgs<EmailStepFragmentArgs>()
    /**
     * Filled by putArgs in onCreate and read by the view model factory and by forward navigation;
     * reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var args: EmailStepFragmentArgs

    override fun putArgs() {
        args = mArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the view model is built, because the factory reads args.
        putArgs()

        // The view model is scoped to this fragment, so it survives configuration changes and is
        // built with these arguments only the first time.
        viewModel = ViewModelProvider(
            this,
            PrecheckStepViewModelFactory(
                args.checkId,
                args.requestId,
                args.guestToken
            )
        ).get(EmailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the view lifecycle as owner lets LiveData bound in the layout update the views,
        // and stop doing so once the view is destroyed.
        binding = EmailStepFragmentBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureButtons()
        addObservers()
        // A view recreated with saved state, as after rotation, keeps what the retained view model
        // holds, so a value typed and not yet saved is not replaced by the stored one.
        if (savedInstanceState == null) viewModel.populateForm()
    }

    private fun configureButtons() {
        binding.nextButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) = advance()
        })

        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) = navigateBackwards()
        })
    }

    protected open fun addObservers() {
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event: Event<Boolean> ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigate(
                    EmailStepFragmentDirections.actionEmailStepFragmentToDateOfBirthStepFragment(
                        args.checkId,
                        args.requestId,
                        args.guestToken
                    )
                )
            }
        }

        viewModel.authException.observe(viewLifecycleOwner) { event: Event<AuthInterruption> ->
            event.getContentIfNotHandled()?.let { interruption ->
                handleAuthInterruption(interruption.action)
            }
        }
    }

    override fun advance() {
        // Hides the keyboard before the view model acts on the entered email.
        hideKeyboard()
        viewModel.advance()
    }

    override fun navigateBackwards() {
        findNavController().popBackStack()
    }

    override fun showGuidance() {
        // Calling this always throws NotImplementedError, since this step offers no guidance.
        throw NotImplementedError("No guidance for this step.")
    }
}
