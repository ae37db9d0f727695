/*
 * Shows the intro step of a check, using a view model built from the guest token in the navigation
 * arguments. After the view is created, it wires two buttons, registers observers and asks the
 * view model to fetch the check request. The next button asks the view model to create or load a
 * check, and the check id it publishes drives navigation to name capture with the same request id
 * and guest token. Each fetched check request reschedules the expiry and reminder notifications
 * for the token, and auth exceptions go to handleAuthInterruption with their action.
 */
package com.torsarel.precheck.steps.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.ViewModelProvider
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.IntroFragmentBinding
import com.torsarel.precheck.features.notifications.LocalNotificationService
import com.torsarel.precheck.features.notifications.Notification
import com.torsarel.precheck.features.notifications.NotificationType
import com.torsarel.precheck.requests.RequestDTO

/**
 * Implements LocalAuthFragment, which requires the overridden biometricPrompt and viewModel below;
 * the prompt starts as null.
 */
open class IntroFragment() : Fragment(), LocalAuthFragment<IntroViewModel> {
    override var biometricPrompt: BiometricPrompt? = null
    override lateinit var viewModel: IntroViewModel

    /**
     * The navArgs delegate is lazy, so the arguments are first read when onCreate builds the
     * factory.
     */
    private val args: IntroFragmentArgs by navArgs()
    private lateinit var binding: IntroFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built here, not in onCreateView, because the binding reads viewModel
        // there. The provider scopes it to this fragment, so the factory only matters when no
        // instance exists yet.
        val factory = IntroViewModelFactory(args.guestToken)
        viewModel = ViewModelProvider(this, factory)[IntroViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Using viewLifecycleOwner makes the layout's LiveData bindings stop with the view rather
        // than with the fragment.
        binding = IntroFragmentBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
        addObservers()
        // Observers are added before the fetch so that its result reaches setupNotifications.
        viewModel.fetchCheckRequest()
    }

    private fun configureButtons() {
        binding.nextButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                viewModel.createOrLoadCheck()
            }
        })


        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })
    }

    private fun addObservers() {
        viewModel.localCheckId.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { checkId ->
                navigateForwards(checkId)
            }
        }

        viewModel.authException.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { exception ->
                handleAuthInterruption(exception.action)
            }
        }

        // Emissions whose data is null are ignored, and every emission with data reschedules the
        // notifications.
        viewModel.checkRequest.observe(viewLifecycleOwner) { state ->
            state.data?.let { checkRequest ->
                setupNotifications(args.guestToken, checkRequest)
            }
        }
    }

    /**
     * Expiry is fixed at two weeks after createdAt, so a request created at noon expires at noon
     * fourteen days later. Both notifications get that same time and differ only in type.
     */
    private fun setupNotifications(token: String, checkRequest: RequestDTO) {
        // get expiry date time from check request
        val timeToExpire = checkRequest.createdAt.plusWeeks(2)

        // Clear any existing alarms
        LocalNotificationService.cancelNotificationsForCheck(token)

        // Add new alarms for checks expiration and their reminders
        LocalNotificationService.scheduleNotification(
            Notification(
                token, type = NotificationType.CHECK_EXPIRED,
                checkExpiryTime = timeToExpire
            )
        )

        LocalNotificationService.scheduleNotification(
            Notification(
                token, type = NotificationType.CHECK_REMINDER,
                checkExpiryTime = timeToExpire
            )
        )
    }

    /**
     * The arguments follow the action's order: the new checkId first, then requestId and
     * guestToken carried over from this fragment's args.
     */
    private fun navigateForwards(checkId: String) {
        val action = IntroFragmentDirections.actionIntroFragmentToNameCaptureFragment(
            checkId, args.requestId, args.guestToken
        )
        findNavController().navigate(action)
    }


    fun navigateBackwards() {
        findNavController().popBackStack()
    }

}
