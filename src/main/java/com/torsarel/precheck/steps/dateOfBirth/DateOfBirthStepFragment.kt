/*
 * Shows the date-of-birth step of a precheck flow, where the date is typed into a masked field or
 * picked from a calendar and then passed to the view model's advance. onCreate first fixes the
 * three IDs through putArgs and then gets a view model built from them. onCreateView binds the
 * layout to that view model, and onViewCreated wires up the buttons and observers and fills the
 * form. Results come back as events: a forward event moves to the portrait capture step, and an
 * auth event goes to the local-auth handling.
 */
package com.torsarel.precheck.steps.dateOfBirth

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
import com.torsarel.precheck.databinding.DateOfBirthStepFragmentBinding
import com.torsarel.precheck.steps.PrecheckStepFragment
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

open class DateOfBirthStepFragment : Fragment(), PrecheckStepFragment, LocalAuthFragment<DateOfBirthViewModel> {

  private val mArgs by navArgs<DateOfBirthStepFragmentArgs>()
  /**
   * Set only through putArgs; because it is lateinit, reading it before onCreate runs throws.
   */
  lateinit var args: DateOfBirthStepFragmentArgs
  override lateinit var viewModel: DateOfBirthViewModel
  protected lateinit var binding: DateOfBirthStepFragmentBinding
  override var biometricPrompt: BiometricPrompt? = null

  override fun putArgs() {
    args = mArgs
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    putArgs()
    // The factory takes its IDs from args, so putArgs must run first. ViewModelProvider keeps the
    // same instance for this fragment across configuration changes.
    viewModel = ViewModelProvider(this, PrecheckStepViewModelFactory(args.checkId, args.requestId, args.guestToken))[DateOfBirthViewModel::class.java]
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DateOfBirthStepFragmentBinding.inflate(layoutInflater)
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
    binding.contents.dobFieldWrapper.setEndIconOnClickListener {
      val picker = MaterialDatePicker.Builder.datePicker()
        .setTitleText("Select date")
        .build()
      picker.addOnPositiveButtonClickListener { epochMillis ->
        val localDate = Instant.ofEpochMilli(epochMillis).atZone(ZoneOffset.UTC).toLocalDate()
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
        // postValue hands the formatted string to the field's LiveData on the main thread rather
        // than setting it at once.
        viewModel.dob.postValue(formatter.format(localDate))
      }
      picker.show(parentFragmentManager, "dob_date_picker")
    }
    DateInputMask(binding.contents.dobField).listen()
  }

  /**
   * Open so that the edit screen can replace the forward observer; events are consumed through
   * getContentIfNotHandled.
   */
  protected open fun addObservers() {
    viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let {
        findNavController().navigate(DateOfBirthStepFragmentDirections.actionDateOfBirthStepFragmentToPortraitCaptureStepFragment(args.checkId, args.requestId, args.guestToken))
      }
    }
    viewModel.authException.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let {
        handleAuthInterruption(it.action)
      }
    }
  }

  override fun advance() {
    hideKeyboard()
    viewModel.advance()
  }

  override fun navigateBackwards() {
    findNavController().popBackStack()
  }

  /**
   * This step has no guidance, so any call is an error and always throws.
   */
  override fun showGuidance(): Unit = throw RuntimeException("No guidance for this step.")
}
