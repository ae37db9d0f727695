/*
 * A screen that reads an identity document's chip over NFC, using the document number, date of
 * birth and expiry date held in the view model as the access keys. onCreate builds the view model
 * for the check and creates an NFCService only when the device has NFC hardware; otherwise it
 * shows an error and advances at once. onViewCreated restores the edit-field visibility, wires the
 * buttons and observers, then asks the view model to fill the form. The service's status LiveData
 * drives every reading-state change in the layout, while the start button begins or cancels a
 * capture. A captured document goes to the view model, and read failures are shown in a dialog.
 */
package com.torsarel.precheck.steps.work.biometrics

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.DATE_FORMAT
import com.torsarel.precheck.R
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.FragmentDocumentBiometricsBinding
import com.torsarel.precheck.steps.PrecheckStepComponentViewModelFactory
import com.torsarel.rtw.nfc.model.BACException
import com.torsarel.rtw.nfc.model.NFCReadException
import com.torsarel.rtw.nfc.services.NFCService
import com.torsarel.rtw.nfc.services.NFCServiceStatus
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

class DocumentBiometricsFragment : Fragment(), LocalAuthFragment<DocumentBiometricsViewModel> {
    /**
     * Created in onCreate, scoped to this fragment and keyed by the check id; the data-bound
     * layout and every observer use this instance.
     */
    override lateinit var viewModel: DocumentBiometricsViewModel
    private lateinit var binding: FragmentDocumentBiometricsBinding

    private val args: DocumentBiometricsFragmentArgs by navArgs()

    /**
     * Starts null; nothing in this class assigns it.
     */
    override var biometricPrompt: BiometricPrompt? = null

    /**
     * Stays null on devices without NFC hardware; every use goes through a safe call, so on such
     * devices the start button, status observer and progress observer do nothing.
     */
    protected var nfcService: NFCService? = null
    /**
     * Kept on the fragment rather than the view, so the choice survives the view being destroyed
     * and rebuilt while the fragment sits on the back stack.
     */
    private var editVisibility = View.INVISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val checkId = args.checkId
        val viewModelFactory = PrecheckStepComponentViewModelFactory(checkId)
        viewModel = ViewModelProvider(this, viewModelFactory)[DocumentBiometricsViewModel::class.java]
        // Must be set before populateForm runs in onViewCreated, which happens later in the
        // lifecycle.
        viewModel.currentDocumentId = args.documentId
        if (NFCService.nfcHardwareAvailable(requireContext())) {
            nfcService = NFCService(requireActivity())
        }
        else {
            // On the no-NFC path the error dialog is shown with help suppressed, and closing it
            // calls advance, so the user skips the chip read.
            val error = NFCReadException("This device does not support NFC.", null)
            // Passing false skips the help-button code, which would touch the binding that is not
            // inflated until onCreateView.
            captureError(error, false) {
                advance()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentBiometricsBinding.inflate(layoutInflater)
        // Lets the layout's LiveData bindings to the model update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    /**
     * Records the value and applies it in one step; needs the binding, so it is only valid once
     * the view exists.
     */
    fun updateEditVisibility(visibility: Int) {
        editVisibility = visibility
        binding.contents.editDetailsDisplay.visibility = visibility
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reapplies the stored value, so fields revealed by a refused-details error are still
        // shown after returning from an edit screen.
        updateEditVisibility(editVisibility)
        configureButtons()
        addObservers()

        // Runs after the observers are registered, so the date fields it fills are formatted into
        // their display strings.
        viewModel.populateForm()
    }

    private fun configureButtons() {
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed; it
        // stops any capture not in READY before popping.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (nfcService?.status?.value != NFCServiceStatus.READY) {
                    nfcService?.stopCapture()
                }
                findNavController().popBackStack()
            }
        })

        binding.nextButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                advance()
            }
        })

        // The capture is stopped before the browser opens, so no read keeps running while the user
        // is away.
        binding.contents.needHelpButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                stopNFCService()
                val url =
                    "https://help.example/biometrics-capture-how-to-read-your-passport-chip"
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).run {
                    startActivity(this)
                }
            }
        })

        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })

        // The button toggles: in READY it starts a read, and in any other status it cancels. With
        // no service the status is null, so the else branch runs, and stopNFCService then does
        // nothing.
        binding.contents.startButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                when (nfcService?.status?.value) {
                    NFCServiceStatus.READY -> {
                        // Set before the read starts, so the loading observer may show the next
                        // button afterwards even if the read fails.
                        viewModel.readAttempted = true
                        lifecycleScope.launch {
                            try {
                                // All three form values must be non-null here; the force unwraps
                                // throw otherwise, and that exception is not an NFCReadException,
                                // so the catch below does not handle it.
                                val document =
                                    nfcService?.startCapture(viewModel.documentNumber.value!!,
                                        viewModel.dateOfBirth.value!!,
                                        viewModel.expirationDate.value!!)
                                // A null result, either from the capture or from a missing
                                // service, ends the attempt silently with no dialog.
                                if (document != null) {
                                    viewModel.dataCaptured(document)
                                    captureComplete()
                                }
                            }
                            catch (e: NFCReadException) {
                                Log.e(TAG, "Reading failed.",
                                    e)
                                captureError(e)
                            }
                        }
                    }
                    else -> {
                        stopNFCService()
                    }
                }
            }
        })

        binding.contents.dobButtonBiometrics.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Unlike the other two edit screens, this one is passed only the check id, request
                // id and guest token.
                findNavController().navigate(DocumentBiometricsFragmentDirections.actionBiometricCaptureFragmentToDateOfBirthEditFragment(args.checkId, args.requestId, args.guestToken))
            }
        })

        binding.contents.expiryButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                findNavController().navigate(DocumentBiometricsFragmentDirections.actionBiometricCaptureFragmentToDocumentExpirationDateEditFragment(
                    args.checkId,
                    args.requestId,
                    args.guestToken,
                    args.sender,
                    args.documentId
                ))
            }
        })

        binding.contents.docnoButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                findNavController().navigate(DocumentBiometricsFragmentDirections.actionBiometricCaptureFragmentToDocumentNumberEditFragment(
                    args.checkId,
                    args.requestId,
                    args.guestToken,
                    args.sender,
                    args.documentId
                ))
            }
        })
    }

    private fun addObservers() {
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The event is consumed once, so a configuration change does not navigate twice;
                // popping with inclusive false leaves the sender screen on top.
                findNavController().popBackStack(args.sender, false)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // Next is shown only when not loading and after a read has been tried. The READY
            // status branch also sets this visibility, so whichever observer fires last decides.
            binding.nextButton.visibility = if (!it && viewModel.readAttempted) View.VISIBLE else View.GONE
        }

        nfcService?.status?.observe(viewLifecycleOwner) {
            when (it) {
                NFCServiceStatus.READY -> {
                    binding.contents.startButton.text = getString(R.string.start_reading)
                    binding.contents.startButton.visibility = View.VISIBLE
                    binding.contents.needHelpButton.visibility = View.INVISIBLE
                    // The stored visibility: edit fields shown after refused details stay shown
                    // when the view is recreated, as on return from an edit screen.
                    updateEditVisibility(editVisibility)
                    binding.contents.readingProgressView.visibility = View.INVISIBLE
                    binding.contents.progressTextView.visibility = View.INVISIBLE
                    binding.contents.readingStatusView.visibility = View.INVISIBLE
                    binding.contents.readingDescriptionView.visibility = View.INVISIBLE

                    binding.contents.startButton.isEnabled = true
                    binding.nextButton.visibility = View.VISIBLE

                    binding.contents.needHelpButton.isEnabled = false
                    binding.backButton.isEnabled = true
                    binding.contents.stepsTextView.visibility = View.VISIBLE
                    // Falls back to the empty string resource when no substitute text is set, so
                    // the format argument is never a null resource id.
                    binding.contents.stepsTextView.text = getString(R.string.biometrics_capture_steps, getString(viewModel.instructionSubstituteText.value ?: R.string.empty_string))
                    viewModel.descriptionText.postValue(R.string.biometrics_capture_instructions)
                }
                // A new delayed callback is posted each time SEARCHING arrives and none is
                // cancelled. Each one checks the status when it fires, so a read that has finished
                // or been stopped by then changes nothing.
                NFCServiceStatus.SEARCHING -> {
                    // If still searching or reading after the delay, offer cancel and help again
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            if (nfcService?.status?.value == NFCServiceStatus.READING || nfcService?.status?.value == NFCServiceStatus.SEARCHING) {
                                binding.contents.startButton.text = getString(R.string.cancel_reading)
                                binding.contents.startButton.visibility = View.VISIBLE
                                binding.contents.needHelpButton.visibility = View.VISIBLE
                            }
                        },
                        30000 /* value in milliseconds */
                    )
                    binding.contents.startButton.visibility = View.INVISIBLE
                    binding.contents.needHelpButton.visibility = View.INVISIBLE
                    // Passes INVISIBLE through updateEditVisibility, so the stored value is
                    // overwritten and the fields stay hidden if the view is rebuilt.
                    updateEditVisibility(View.INVISIBLE)
                    binding.contents.readingProgressView.visibility = View.VISIBLE
                    binding.contents.readingProgressView.isIndeterminate = true
                    binding.contents.progressTextView.visibility = View.INVISIBLE
                    binding.contents.readingStatusView.text = getString(R.string.detecting_document)
                    binding.contents.readingDescriptionView.text =
                        getString(R.string.biometrics_capture_instructions_2, getString(viewModel.instructionSubstituteText.value ?: R.string.empty_string))
                    binding.contents.readingStatusView.visibility = View.VISIBLE
                    binding.contents.readingDescriptionView.visibility = View.VISIBLE

                    binding.contents.startButton.isEnabled = true
                    binding.nextButton.visibility = View.GONE
                    binding.contents.needHelpButton.isEnabled = true
                    binding.backButton.isEnabled = false
                    binding.contents.stepsTextView.visibility = View.INVISIBLE
                    binding.contents.stepsTextView.setText(R.string.empty_string)
                    viewModel.descriptionText.postValue(R.string.biometrics_capture_steps)
                }
                NFCServiceStatus.READING -> {
                    binding.contents.startButton.text = getString(R.string.cancel_reading)
                    updateEditVisibility(View.INVISIBLE)
                    binding.contents.readingProgressView.visibility = View.VISIBLE
                    // Determinate here, unlike the indeterminate spinner shown while searching,
                    // because progress values arrive from the service during reading.
                    binding.contents.readingProgressView.isIndeterminate = false
                    binding.contents.progressTextView.visibility = View.VISIBLE
                    binding.contents.readingStatusView.text = getString(R.string.reading_document)
                    binding.contents.readingDescriptionView.text =
                        getString(R.string.biometrics_dont_move)
                    binding.contents.readingStatusView.visibility = View.VISIBLE
                    binding.contents.readingDescriptionView.visibility = View.VISIBLE

                    binding.nextButton.visibility = View.GONE
                    binding.contents.startButton.isEnabled = true

                    binding.contents.needHelpButton.isEnabled = true
                    binding.backButton.isEnabled = false
                    binding.contents.stepsTextView.visibility = View.INVISIBLE
                    binding.contents.stepsTextView.setText(R.string.empty_string)
                    viewModel.descriptionText.postValue(R.string.biometrics_capture_steps)
                }
                // The observer is registered only when a service exists, so this fires only if its
                // status LiveData itself emits null; any other status leaves the layout unchanged.
                null -> {
                    throw RuntimeException("NFCServiceStatus cannot be null.")
                }
                else -> {}
            }
        }
        viewModel.authException.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The event is consumed once and its action is passed to the interruption handler
                // from LocalAuthFragment.
                handleAuthInterruption(it.action)
            }
        }

        nfcService?.progress?.observe(viewLifecycleOwner) {
            // postValue queues the update, so the view model sees it on the next main-thread pass.
            viewModel.progress.postValue(it)
        }

        // Built once per view, from the app-wide DATE_FORMAT pattern.
        val dateTimeFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT)

        viewModel.expirationDate.observe(viewLifecycleOwner) {
            // A null date becomes an empty string rather than the text "null".
            viewModel.expirationDateString.postValue(it?.format(dateTimeFormatter) ?: "")
        }
        viewModel.dateOfBirth.observe(viewLifecycleOwner) {
            viewModel.dateOfBirthString.postValue(it?.format(dateTimeFormatter) ?: "")
        }
    }

    /**
     * Picks the message in order: the exception's localized message, or a placeholder when that is
     * null. A BACException replaces it with the wrong-details text and reveals the edit fields so
     * the user can correct the keys. Two exact messages instead get the failure text followed by
     * the capture steps.
     */
    private fun captureError(exception: NFCReadException, shouldShowHelp: Boolean = true, dismissAction: (() -> Unit)? = null) {
        if (shouldShowHelp) {
            binding.contents.needHelpButton.visibility = View.VISIBLE
            binding.contents.needHelpButton.isEnabled = true
        }
        var message = exception.localizedMessage ?: getString(R.string.no_message)
        if (exception is BACException) {
            updateEditVisibility(View.VISIBLE)
            message = getString(R.string.biometrics_doc_fields_incorrect, getString(viewModel.instructionSubstituteText.value ?: R.string.empty_string))
        }
        else if (exception.message.equals("read-error") || exception.message.equals("Error reading document. Tag was lost.")) {
            message = getString(R.string.biometrics_capture_failed) + "\n\n" + getString(R.string.biometrics_capture_steps, getString(viewModel.instructionSubstituteText.value ?: R.string.empty_string))
        }

        // OK cancels the dialog, and a cancel also dismisses it, so dismissAction runs whether the
        // user taps OK, presses back or taps outside.
        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.error).setMessage(message)
            .setCancelable(true).setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
            .setOnDismissListener {
                dismissAction?.invoke()
            }.show()
    }

    private fun captureComplete() {
        // Not cancelable, so only the OK button closes it.
        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.biometrics_capture_finished)
            .setMessage(getString(R.string.biometrics_capture_success, getString(viewModel.instructionSubstituteText.value ?: R.string.empty_string))).setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * Hides the keyboard and saves through the view model; this method does not navigate by
     * itself.
     */
    fun advance() {
        this.hideKeyboard()
        viewModel.saveDocument()
    }

    fun navigateBackwards() {
        // Stops any capture first, so no read outlives the screen it was started from.
        stopNFCService()
        findNavController().popBackStack()
    }

    private fun stopNFCService() {
        // A capture in READY has nothing running, so only the other statuses call stopCapture;
        // with no service both safe calls do nothing.
        if (nfcService?.status?.value != NFCServiceStatus.READY) {
            nfcService?.stopCapture()
        }
    }
}
