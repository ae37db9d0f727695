/*
 * Shows the document number form for one check and binds it to a DocumentNumberViewModel, created
 * per fragment by a factory keyed by the check id. onCreate must run putArgs before building the
 * view model, since both the factory and currentDocumentId read args; subclasses override putArgs
 * to supply args from other sources. The buttons call advance and navigateBackwards. Observers
 * turn the view model's one-shot events into navigation to the expiry date step or into
 * authentication handling.
 */
package com.torsarel.precheck.steps.work.fields.number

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
import com.torsarel.precheck.databinding.FragmentDocumentNumberBinding
import com.torsarel.precheck.steps.PrecheckStepComponentViewModelFactory
import com.torsarel.precheck.steps.PrecheckStepFragment

open class DocumentNumberStepFragment : Fragment(), PrecheckStepFragment, LocalAuthFragment<DocumentNumberViewModel> {

    private val passedArgs: DocumentNumberStepFragmentArgs by navArgs()
    /**
     * Stays unset until putArgs runs; reading it earlier throws.
     */
    lateinit var args: DocumentNumberStepFragmentArgs
    override lateinit var viewModel: DocumentNumberViewModel
    override var biometricPrompt: BiometricPrompt? = null
    /**
     * Protected so subclasses can reach the buttons. It is reassigned in each onCreateView and is
     * valid only while the view exists.
     */
    protected lateinit var binding: FragmentDocumentNumberBinding

    override fun putArgs() {
        args = passedArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        putArgs()
        viewModel = ViewModelProvider(this, PrecheckStepComponentViewModelFactory(args.checkId))
            .get(DocumentNumberViewModel::class.java)
        viewModel.currentDocumentId = args.documentId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater rather than the parameter; the root is not
        // attached to container here.
        binding = FragmentDocumentNumberBinding.inflate(layoutInflater)
        // Ties the layout's LiveData bindings to the view's lifecycle, so they update only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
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
     * Open so a subclass can replace the forward observer. Events are consumed once through
     * getContentIfNotHandled, so redelivery to a new view does not navigate a second time.
     */
    open fun addObservers() {
        viewModel.navigateForwards.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.run {
                val sender = args.sender
                val checkId = args.checkId
                findNavController().navigate(
                    DocumentNumberStepFragmentDirections
                        .actionDocumentNumberCaptureFragmentToExpiryDateCaptureFragment(
                            sender, args.documentId, checkId, args.requestId, args.guestToken
                        )
                )
            }
        }
        viewModel.authException.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.run { handleAuthInterruption(action) }
        }
    }

    override fun advance() {
        // Hides the keyboard before handing off to the view model.
        hideKeyboard()
        viewModel.advance()
    }

    override fun navigateBackwards() {
        findNavController().popBackStack()
    }

    /**
     * Left empty; this step shows no guidance, but the interface requires the method.
     */
    override fun showGuidance() {}
}
