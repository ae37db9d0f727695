/*
 * Last screen of the flow. When the fragment is created it cancels the local notifications tied to
 * the guest token from its navigation arguments. It then inflates its layout through view binding
 * and takes over back navigation, so that pressing back ends the hosting activity.
 */
package com.torsarel.precheck.steps.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.torsarel.precheck.databinding.SuccessFragmentBinding
import com.torsarel.precheck.features.notifications.LocalNotificationService

class SuccessFragment : Fragment() {

    val args: SuccessFragmentArgs by navArgs()
    private lateinit var binding: SuccessFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this runs in onCreate, the notifications are cancelled as soon as the fragment
        // instance exists, before any view is built. The lazy args delegate reads the token from
        // the fragment's arguments bundle at this point.
        cancelNotifications(args.guestToken)
    }

    fun cancelNotifications(guestToken: String) {
        LocalNotificationService.cancelNotificationsForCheck(guestToken)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SuccessFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
    }

    private fun configureButtons() {
        // Back closes the activity instead of popping the back stack
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // The callback is registered against viewLifecycleOwner, so it is removed when the view is
        // destroyed. Each recreated view registers a fresh callback instead of stacking
        // duplicates.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
