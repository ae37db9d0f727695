/*
 * Lets a fragment ask the user to confirm their identity with biometrics or the device credential
 * and, on success, hand a pending action to its view model to retry. The implementer supplies the
 * view model and keeps the prompt in a field so it stays referenced while shown. Only Fragment
 * implementers get a dialog; any other implementer does nothing.
 */
package com.torsarel.precheck.common.interfaces

import android.util.Log
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torsarel.precheck.R
import com.torsarel.precheck.common.extensions.TAG

interface LocalAuthFragment<T : LocalAuthViewModel> {
    var viewModel: T
    var biometricPrompt: BiometricPrompt?

    fun handleAuthInterruption(action: RetryableAction?) {
        when (this) {
            is Fragment -> showLocalAuthDialog(action)
        }
    }

    /**
     * Returns early when the implementer is not a Fragment, because the prompt and its strings
     * need a fragment and its context.
     */
    fun showLocalAuthDialog(action: RetryableAction?) {
        val fragment = (this as? Fragment) ?: return

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.requireContext().getString(R.string.local_auth_title))
            .setAllowedAuthenticators(BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
            .setSubtitle(fragment.requireContext().getString(R.string.local_auth_subtitle))
            .setDescription(fragment.requireContext().getString(R.string.local_auth_description))
            .build()

        // Callbacks run on the main thread, so retryAction is also called there.
        val executor = ContextCompat.getMainExecutor(fragment.requireContext())

        biometricPrompt = BiometricPrompt(fragment, executor, object : BiometricPrompt.AuthenticationCallback() {
            // Errors and failed attempts are only logged, and the pending action is not retried.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.d(TAG, "Authentication error.")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Log.d(TAG, "Authentication success.")
                // A null action means there is nothing to retry after success.
                action?.let {
                    viewModel.retryAction(action)
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d(TAG, "Authentication failed.")
            }
        })

        biometricPrompt?.authenticate(promptInfo)
    }
}
