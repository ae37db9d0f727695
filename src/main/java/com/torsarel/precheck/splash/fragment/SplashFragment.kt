/*
 * Entry screen that screens the device, reads an optional deep link and routes the user on.
 * onViewCreated stops at a blocking dialog on rooted devices; otherwise it registers the
 * view-model observers and passes any request id from the launch intent to the view model. The
 * view model answers through LiveData events: loading toggles the progress indicator, the two
 * navigation events move to onboarding or to the precheck graph, and requestError opens an error
 * dialog. Observers are removed in onPause and added again in onResume, and the launch intent's
 * data is cleared once read so it is not handled twice.
 */
package com.torsarel.precheck.splash.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.R
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.utilities.RootUtil
import com.torsarel.precheck.databinding.SplashFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashFragment : Fragment() {

    private val viewModel: SplashViewModel by viewModels()

    private lateinit var binding: SplashFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SplashFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Function to check if the fragment has been navigated to from the Landing Fragment
     * @return Boolean, true if the previous fragment has the name landing_fragment
     */
    fun isFromUniqueCode(): Boolean {
        // The splash screen can have no previous entry, in which case this returns false.
        val previousEntry = findNavController().previousBackStackEntry
        previousEntry?.let {
            if (it.destination.label == "landing_fragment")
                return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootUtil = RootUtil()

        // The root check runs before anything else, and the early return leaves the deep link
        // unread.
        if (rootUtil.isDeviceRooted()) {
            Log.d(TAG, "Device is rooted!")
            showRootedDeviceDialog()
            return
        }

        addObservers()

        //check if opened from a link
        handleRequestId()
    }

    override fun onPause() {
        super.onPause()
        removeObservers()
    }

    override fun onResume() {
        super.onResume()
        addObservers()

    }

    private fun removeObservers() {
        viewModel.loading.removeObservers(viewLifecycleOwner)
        viewModel.navigateToOnboarding.removeObservers(viewLifecycleOwner)
        viewModel.navigateToCheck.removeObservers(viewLifecycleOwner)
        viewModel.requestError.removeObservers(viewLifecycleOwner)
    }

    private fun addObservers() {
        // Events are read through getContentIfNotHandled, and a null result skips the action.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it)
                binding.progressIndicator.show()
            else
                binding.progressIndicator.hide()
        }

        viewModel.navigateToOnboarding.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // Started on the IO dispatcher, but showOnboarding and showCheck switch to Main
                // before navigating, since navigation must run on the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    showOnboarding()
                }
            }
        }

        viewModel.navigateToCheck.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { data ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // The first value is the request id and the second the guest token, in the
                    // order actionSplashFragmentToPrecheckNav takes them.
                    showCheck(data.first, data.second)
                }
            }
        }

        viewModel.requestError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { throwable ->
                showErrorDialog(throwable.localizedMessage ?: "Unknown")
            }
        }
    }

    /**
     * Only a link whose encoded path equals URI_PATH_DEEP_LINK yields a request id: for example
     * "/complete_a_check?id=abc" gives "abc", while any other path, or no intent data, leaves it
     * null. The id is handed to the view model even when it is null.
     */
    private fun handleRequestId() {
        var requestId: String? = null
        val uri = activity?.intent?.data
        val path = uri?.encodedPath

        if (path == URI_PATH_DEEP_LINK) {
            Log.d(TAG, "Intent path matches, checking for request id.")
            requestId = activity?.intent?.data?.getQueryParameter("id")
            if (requestId != null)
                Log.d(TAG, "Request id identifier: $requestId")
            else {
                Log.d(TAG, "Correct URI but no request id present.")
                showErrorDialog("The request ID is missing from the link used to open the app.")
            }
        }
        // Clearing the intent data means a later call, such as the one made when the error dialog
        // is dismissed, sees no link. requireActivity throws IllegalStateException once the
        // fragment is detached, which is caught here.
        try {
            requireActivity().intent?.data = null
        } catch (e: IllegalStateException) {
            Log.d(TAG, "Fragment Already Closed")
        }

        viewModel.handleGuestToken(requestId)
    }

    private fun showErrorDialog(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Error")
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton("Ok", null)
            .setOnDismissListener {
                //clear the data the app was opened with
                activity?.intent?.data = null

                // On dismissal the screen either returns to the landing screen it came from or
                // runs handleRequestId again; because the intent data is cleared by then, that
                // second run passes a null request id.
                if (isFromUniqueCode()) {
                    findNavController().popBackStack()
                } else {
                    handleRequestId()
                }
            }
            .show()
    }

    private suspend fun showOnboarding() {
        withContext(Dispatchers.Main) {
            findNavController().navigate(
                SplashFragmentDirections
                    .actionSplashFragmentToOnboardingFragment()
            )
        }
    }

    private suspend fun showCheck(requestId: String, guestToken: String) {
        withContext(Dispatchers.Main) {
            findNavController().navigate(
                SplashFragmentDirections
                    .actionSplashFragmentToPrecheckNav(requestId, guestToken)
            )
        }
    }
}

@SuppressWarnings("TooGenericExceptionThrown")
fun SplashFragment.showRootedDeviceDialog() {
    // The dialog cannot be cancelled, so its only way out is the button, which ends the process.
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(getString(R.string.error_dialog_rooted_device_title))
        .setCancelable(false)
        .setMessage(getString(R.string.error_dialog_rooted_device_description))
        .setPositiveButton(getString(R.string.error_dialog_rooted_device_button)) { _, _ ->
            System.exit(0)
            // Runs only if System.exit returns instead of stopping the process.
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }
        .show()
}

private const val URI_PATH_DEEP_LINK = "/complete_a_check"
