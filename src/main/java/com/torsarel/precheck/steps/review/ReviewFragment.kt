/*
 * Builds the review screen that lets a user check every answer in a precheck before moving on to
 * the terms screen. onCreate reads checkId, requestId and guestToken from the navigation arguments
 * and creates a review view model, an intro view model and seven step view models, which
 * onCreateView hands to the data-binding layout. onViewCreated wires the buttons, registers
 * observers and then asks every view model to load its data. Each edit button opens that step's
 * edit screen with the same three arguments, and forward navigation waits for the review view
 * model to emit an event.
 */
package com.torsarel.precheck.steps.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.ReviewFragmentBinding
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory
import com.torsarel.precheck.steps.dateOfBirth.DateOfBirthViewModel
import com.torsarel.precheck.steps.email.EmailViewModel
import com.torsarel.precheck.steps.intro.IntroViewModel
import com.torsarel.precheck.steps.intro.IntroViewModelFactory
import com.torsarel.precheck.steps.name.NameCaptureViewModel
import com.torsarel.precheck.steps.phone.ContactNumberViewModel
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel
import com.torsarel.precheck.steps.work.RightToWorkViewModel

/**
 * Implements LocalAuthFragment, which requires the overridden viewModel and biometricPrompt and
 * supplies handleAuthInterruption, used when the review view model reports an authentication
 * exception.
 */
class ReviewFragment : Fragment(), LocalAuthFragment<ReviewViewModel> {
    private lateinit var binding: ReviewFragmentBinding
    override lateinit var viewModel: ReviewViewModel
    private lateinit var introViewModel: IntroViewModel
    private lateinit var nameCaptureViewModel: NameCaptureViewModel
    private lateinit var contactNumberViewModel: ContactNumberViewModel
    private lateinit var emailViewModel: EmailViewModel
    private lateinit var dateOfBirthViewModel: DateOfBirthViewModel
    private lateinit var portraitViewModel: PortraitCaptureViewModel
    private lateinit var workViewModel: RightToWorkViewModel
    /**
     * Starts as null and is never assigned in this class; it exists to satisfy LocalAuthFragment.
     */
    override var biometricPrompt: BiometricPrompt? = null

    /**
     * The navArgs delegate reads the fragment's arguments when first accessed. Both onCreate and
     * the click handlers use it, so every destination receives the same ids and token this screen
     * was opened with.
     */
    private val args: ReviewFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val requestId = args.requestId
        val checkId = args.checkId
        val guestToken = args.guestToken

        // All of these providers are scoped to this fragment, so a configuration change returns
        // the existing instances instead of building new ones. Each step factory is given the same
        // checkId, requestId and guestToken.
        viewModel = ViewModelProvider(
            this,
            PrecheckStepViewModelFactory(checkId, requestId, guestToken),
        ).get(ReviewViewModel::class.java)

        // The intro view model uses its own factory, which takes only the guest token.
        introViewModel = ViewModelProvider(
            this,
            IntroViewModelFactory(guestToken),
        ).get(IntroViewModel::class.java)

        nameCaptureViewModel = ViewModelProvider(
            this,
            PrecheckStepViewModelFactory(checkId, requestId, guestToken),
        ).get(NameCaptureViewModel::class.java)
        contactNumberViewModel = ViewModelProvider(
            this,
            PrecheckStepViewModelFactory(checkId, requestId, guestToken),
        ).get(ContactNumberViewModel::class.java)
        emailViewModel = ViewModelProvider(
            this,
            PrecheckStepViewModelFactory(checkId, requestId, guestToken),
        ).get(EmailViewModel::class.java)
        dateOfBirthViewModel = ViewModelProvider(
            this,
            PrecheckStepViewModelFactory(checkId, requestId, guestToken),
        ).get(DateOfBirthViewModel::class.java)
        portraitViewModel = ViewModelProvider(
            this,
            PrecheckStepViewModelFactory(checkId, requestId, guestToken),
        ).get(PortraitCaptureViewModel::class.java)
        workViewModel = ViewModelProvider(
            this,
            PrecheckStepViewModelFactory(checkId, requestId, guestToken),
        ).get(RightToWorkViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the fragment's own layoutInflater is passed, without the container, so the view is
        // not attached here and the system adds the returned root itself.
        binding = ReviewFragmentBinding.inflate(layoutInflater)

        // Ties LiveData used in the layout to the view's lifecycle, so bound fields update while
        // the view exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // The layout reads every section of the summary straight from these variables, so every
        // view model must be set before the first bind.
        binding.viewModel = viewModel
        binding.introViewModel = introViewModel
        binding.nameViewModel = nameCaptureViewModel
        binding.contactNumberViewModel = contactNumberViewModel
        binding.emailViewModel = emailViewModel
        binding.dateOfBirthViewModel = dateOfBirthViewModel
        binding.portraitViewModel = portraitViewModel
        binding.workViewModel = workViewModel

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and observers are in place before any loading starts below.
        configureButtons()

        addObservers()

        // Runs on every onViewCreated, so coming back from an edit screen rebuilds the view and
        // reloads each section with the saved values.
        viewModel.populateForm()

        // The intro view model loads the check request rather than a form.
        introViewModel.fetchCheckRequest()
        nameCaptureViewModel.populateForm()
        contactNumberViewModel.populateForm()
        emailViewModel.populateForm()
        dateOfBirthViewModel.populateForm()
        portraitViewModel.populateForm()
        workViewModel.populateForm()
    }

    private fun configureButtons() {
        // Each button routes its clicks through DebouncedOnClickListener's onDebouncedClick
        // instead of a plain onClick.
        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })

        binding.nextButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Only asks the view model to advance. The move to the terms screen happens in the
                // navigateForwards observer, so the view model decides whether to proceed.
                viewModel.advance()
            }
        })

        binding.nameButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Each edit button builds a directions action carrying the same three arguments,
                // so the edit screen works on the same check.
                val action = ReviewFragmentDirections.actionOverviewFragmentToNameCaptureEditFragment(
                    args.checkId,
                    args.requestId,
                    args.guestToken,
                )
                findNavController().navigate(action)
            }
        })
        binding.contactNumberButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val action =
                    ReviewFragmentDirections.actionOverviewFragmentToContactNumberEditFragment(
                        args.checkId,
                        args.requestId,
                        args.guestToken,
                    )
                findNavController().navigate(action)
            }
        })
        binding.emailButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val action = ReviewFragmentDirections.actionOverviewFragmentToEmailEditFragment(
                    args.checkId,
                    args.requestId,
                    args.guestToken,
                )
                findNavController().navigate(action)
            }
        })
        binding.dobButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val action =
                    ReviewFragmentDirections.actionOverviewFragmentToDateOfBirthEditFragment(
                        args.checkId,
                        args.requestId,
                        args.guestToken,
                    )
                findNavController().navigate(action)
            }
        })
        binding.photoButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val action =
                    ReviewFragmentDirections.actionOverviewFragmentToPortraitCaptureEditFragment(
                        args.checkId,
                        args.requestId,
                        args.guestToken,
                    )
                findNavController().navigate(action)
            }
        })
        binding.rightToWorkEditButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val action =
                    ReviewFragmentDirections.actionOverviewFragmentToRightToWorkEditFragment(
                        args.checkId,
                        args.requestId,
                        args.guestToken,
                    )
                findNavController().navigate(action)
            }
        })
    }

    private fun addObservers() {
        // When getContentIfNotHandled yields null, the observer returns without navigating. This
        // keeps an event that was already handled from opening the terms screen again when the
        // view is rebuilt. The event's content is not used, only its arrival.
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
            val navigate = event.getContentIfNotHandled() ?: return@observe
            val action = ReviewFragmentDirections.actionOverviewFragmentToTermsFragment(
                args.checkId,
                args.requestId,
                args.guestToken,
            )
            findNavController().navigate(action)
        }

        // The action stored on the exception is passed to handleAuthInterruption, which
        // LocalAuthFragment provides.
        viewModel.authException.observe(viewLifecycleOwner) { event ->
            val exception = event.getContentIfNotHandled() ?: return@observe
            handleAuthInterruption(exception.action)
        }
    }

    /**
     * Pops this screen off the navigation back stack and returns to the previous destination; the
     * back button calls it.
     */
    fun navigateBackwards() {
        findNavController().popBackStack()
    }
}
