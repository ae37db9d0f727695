/*
 * Drives one step of the precheck flow in which the user enters a document's expiration date,
 * either by typing into a masked field or by choosing from a date picker. onCreate copies the
 * navigation arguments, builds a view model for the check id and hands it the document id. The
 * view model is then bound to the layout in onCreateView. onViewCreated wires the buttons and
 * observers before asking the view model to fill the form. The Next button only calls the view
 * model, and the fragment moves to the biometric capture step only when the view model emits a
 * navigateForwards event.
 */
package com.torsarel.precheck.steps.work.fields.expiration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.MaterialDatePicker
import com.torsarel.precheck.DATE_FORMAT
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.utilities.DateInputMask
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.FragmentDocumentExpirationDateBinding
import com.torsarel.precheck.steps.PrecheckStepComponentViewModelFactory
import com.torsarel.precheck.steps.PrecheckStepFragment
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

open class DocumentExpirationDateStepFragment : Fragment(), PrecheckStepFragment,
    LocalAuthFragment<DocumentExpirationDateViewModel> {
    /**
     * Read lazily from the fragment's arguments by navArgs; it is only copied into args by
     * putArgs.
     */
    private val passedArgs: DocumentExpirationDateStepFragmentArgs by navArgs()
    /**
     * Must be assigned before onCreate reads args.checkId, or the lateinit access throws; putArgs
     * is an override, so a subclass can assign it from another source.
     */
    protected lateinit var args: DocumentExpirationDateStepFragmentArgs

    protected lateinit var binding: FragmentDocumentExpirationDateBinding
    override lateinit var viewModel: DocumentExpirationDateViewModel
    override var biometricPrompt: BiometricPrompt? = null

    override fun putArgs() {
        this.args = passedArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the view model is built, because the factory below needs
        // args.checkId.
        putArgs()
        // Scoped to this fragment, so the same instance survives view recreation and configuration
        // changes; the factory receives the check id.
        viewModel = ViewModelProvider(
            this,
            PrecheckStepComponentViewModelFactory(args.checkId)
        ).get(DocumentExpirationDateViewModel::class.java)
        viewModel.currentDocumentId = args.documentId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentExpirationDateBinding.inflate(layoutInflater)
        // Bound to the view's lifecycle rather than the fragment's, so binding expressions stop
        // observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
        addObservers()
        // Runs after the observers are attached, so any events it triggers reach them.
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
        binding.contents.expirationDateFieldWrapper.setEndIconOnClickListener {
            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select date")
                .build()

            picker.addOnPositiveButtonClickListener { selection ->
                val date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate()
                val formatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
                // postValue delivers the new text on a later main-thread pass rather than
                // immediately.
                viewModel.expirationDate.postValue(formatter.format(date))
            }
            picker.show(parentFragmentManager, "dob_date_picker")
        }
        val expirationDateField = binding.contents.expirationDateField
        DateInputMask(expirationDateField).listen()
    }

    override fun showGuidance() {}

    protected open fun addObservers() {
        viewModel.navigateForwards.observe(viewLifecycleOwner) {
            // Navigation only happens when the event yields non-null content; all five arguments
            // are forwarded unchanged to the next destination.
            it.getContentIfNotHandled()?.apply {
                findNavController().navigate(
                    DocumentExpirationDateStepFragmentDirections
                        .actionExpiryDateCaptureFragmentToBiometricCaptureFragment(
                            args.sender,
                            args.documentId,
                            args.checkId,
                            args.requestId,
                            args.guestToken
                        )
                )
            }
        }
        viewModel.authException.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.apply {
                // action here is read from the event content, the receiver of apply.
                handleAuthInterruption(action)
            }
        }
    }

    override fun advance() {
        // The keyboard is hidden first; whether to move on is left to the view model, which
        // answers through navigateForwards.
        hideKeyboard()
        viewModel.advance()
    }

    override fun navigateBackwards() {
        // Returns to the previous destination without passing any result back.
        findNavController().popBackStack()
    }
}
