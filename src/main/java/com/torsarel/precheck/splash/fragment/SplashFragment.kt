package com.torsarel.precheck.splash.fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.R

@SuppressWarnings("TooGenericExceptionThrown")
fun SplashFragment.showRootedDeviceDialog() {
    // Not cancelable, so the button, which ends the process, is the only way out.
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(getString(R.string.error_dialog_rooted_device_title))
        .setCancelable(false)
        .setMessage(getString(R.string.error_dialog_rooted_device_description))
        .setPositiveButton(getString(R.string.error_dialog_rooted_device_button)) { _, _ ->
            System.exit(0)
            // Reached only if exit returns, ensuring the handler never continues normally.
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }
        .show()
}

private const val URI_PATH_DEEP_LINK = "/complete_a_check"
