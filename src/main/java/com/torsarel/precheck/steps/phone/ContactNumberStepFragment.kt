/*
 * Runs the contact number step of the precheck flow. onCreate resolves the arguments through
 * putArgs and builds the view model from them. onCreateView binds the layout to that view model,
 * and onViewCreated wires buttons, observers and the country code list before filling the form.
 * Next hides the keyboard and calls the view model's advance. A later navigateForwards event opens
 * the email step with the same three arguments, while authException events go to
 * handleAuthInterruption. Subclasses change where arguments come from and what a forward event
 * does by overriding putArgs and addObservers.
 */
package com.torsarel.precheck.steps.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.ContactNumberStepFragmentBinding
import com.torsarel.precheck.steps.PrecheckStepFragment
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory

open class ContactNumberStepFragment : Fragment(), PrecheckStepFragment,
    LocalAuthFragment<ContactNumberViewModel> {

    private val mArgs: ContactNumberStepFragmentArgs by navArgs()

    override var biometricPrompt: BiometricPrompt? = null
    override lateinit var viewModel: ContactNumberViewModel

    /**
     * Assigned by putArgs inside onCreate. Any override of putArgs must set it, because the view
     * model factory reads it straight afterwards.
     */
    protected lateinit var args: ContactNumberStepFragmentArgs
    /**
     * Assigned in onCreateView. Any use before that, such as from onCreate, throws because the
     * property is still uninitialized.
     */
    protected lateinit var binding: ContactNumberStepFragmentBinding

    override fun putArgs() {
        args = mArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        putArgs()
        val factory = PrecheckStepViewModelFactory(args.checkId, args.requestId, args.guestToken)
        viewModel = ViewModelProvider(this, factory).get(ContactNumberViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactNumberStepFragmentBinding.inflate(layoutInflater)
        // Tying the binding to the view's lifecycle means its LiveData observation stops when the
        // view is destroyed, even though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
        addObservers()
        addCountryCodeList()
        // The form is populated last, after listeners, observers and the adapter are in place.
        // A view recreated with saved state, as after rotation, keeps what the retained view model
        // holds, so a value typed and not yet saved is not replaced by the stored one.
        if (savedInstanceState == null) viewModel.populateForm()
    }

    private fun addCountryCodeList() {
        with(binding.contents.autocompleteCountryCode) {
            // Focus opens the suggestion list unless the field shows an error. Losing focus, or
            // gaining it while an error is set, closes the list.
            setOnFocusChangeListener { view, hasFocus ->
                val actv = (view as AutoCompleteTextView)
                if (hasFocus && actv.error == null) {
                    actv.showDropDown()
                } else {
                    actv.dismissDropDown()
                }
            }
            // A click on a field that already has focus fires no focus change, so clicks reopen
            // the list separately, again only without an error.
            setOnClickListener { view ->
                val actv = (view as AutoCompleteTextView)
                if (actv.error == null) {
                    actv.showDropDown()
                }
            }
            // Rows list the CountryCode values in the order orderedValues returns. ArrayAdapter
            // shows each item's toString as the row text.
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    CountryCode.orderedValues()
                )
            )
        }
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

    protected open fun addObservers() {
        // Navigation happens only when getContentIfNotHandled returns non-null content. The result
        // value itself is unused.
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                findNavController().navigate(
                    ContactNumberStepFragmentDirections.actionContactNumberStepFragmentToEmailStepFragment(
                        args.checkId,
                        args.requestId,
                        args.guestToken,
                    )
                )
            }
        }

        // Auth interruptions are passed on with only the exception's action.
        viewModel.authException.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleAuthInterruption(it.action) }
        }
    }

    override fun advance() {
        // The keyboard is hidden before the view model's advance runs. Any navigation follows
        // later through the navigateForwards observer rather than from this call.
        hideKeyboard()
        viewModel.advance()
    }

    override fun navigateBackwards() {
        findNavController().popBackStack()
    }

    /**
     * Every call throws NotImplementedError, since this step offers no guidance screen.
     */
    override fun showGuidance(): Unit = throw NotImplementedError("No guidance for fragment.")
}
