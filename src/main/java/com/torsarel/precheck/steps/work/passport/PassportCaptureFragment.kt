/*
 * Runs the passport photo step. The fragment gets its view model keyed by the check ID from the
 * navigation args, binds it to the layout, then wires up the buttons and observers once the view
 * exists. Captured photos come back through capturedImage and are shown by displayImage. A
 * one-shot saved event carries a value that is forwarded to nation selection together with the
 * incoming args. Auth errors are passed to handleAuthInterruption.
 */
package com.torsarel.precheck.steps.work.passport

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.interfaces.PhotoCaptureFragment
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.FragmentPassportCaptureBinding
import com.torsarel.precheck.permissions.requestCameraPermissions
import com.torsarel.precheck.steps.PrecheckStepComponentViewModelFactory

class PassportCaptureFragment : PhotoCaptureFragment<PassportCaptureViewModel>(),
  LocalAuthFragment<PassportCaptureViewModel> {

  private lateinit var binding: FragmentPassportCaptureBinding
  override var biometricPrompt: BiometricPrompt? = null
  override lateinit var viewModel: PassportCaptureViewModel
  private val args: PassportCaptureFragmentArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The factory is given args.checkId, so this view model is tied to one check.
    // ViewModelProvider returns the same instance for this fragment across configuration changes.
    viewModel = ViewModelProvider(this, PrecheckStepComponentViewModelFactory(args.checkId))[PassportCaptureViewModel::class.java]
    getRequestPermissionLauncher("PASSPORT")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentPassportCaptureBinding.inflate(layoutInflater)
    // Binding to the view lifecycle lets layout expressions observe LiveData only while the view
    // exists.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.model = viewModel
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    configureButtons()
    addObservers()
  }

  private fun configureButtons() {
    binding.backButton.setOnClickListener(object: DebouncedOnClickListener() {
      override fun onDebouncedClick(v: View) {
        findNavController().popBackStack()
      }})
    binding.contents.takePhotoButton.setOnClickListener(object:
      DebouncedOnClickListener() {
      override fun onDebouncedClick(v: View) {
        // Each tap asks for camera permission again, using the launcher obtained in onCreate.
        requestCameraPermissions(requireActivity(), requestPermissionLauncher)
      }
    })
    binding.nextButton.setOnClickListener(object: DebouncedOnClickListener() {
      override fun onDebouncedClick(v: View) {
        hideKeyboard()
        // valid is read right after validate(), so saveDocument runs only when that validation
        // passes.
        viewModel.validate()
        if (!viewModel.valid) return
        else viewModel.saveDocument()
      }
    })
  }
  private fun addObservers() {
    viewModel.capturedImage.observe(viewLifecycleOwner) { displayImage(it) }
    // getContentIfNotHandled makes each saved event navigate only once, so re-observing after a
    // view recreation does not repeat the navigation.
    viewModel.saved.observe(viewLifecycleOwner,
      {
        it.getContentIfNotHandled()?.let {
          // The emitted saved value is passed second, between sender and checkId. The remaining
          // args are forwarded unchanged.
          val action = PassportCaptureFragmentDirections.
          actionPassportCaptureFragmentToNationSelectionFragment(
            args.sender,
            it,
            args.checkId,
            args.requestId,
            args.guestToken,
          )
          findNavController().navigate(action)
        }
      })
    viewModel.authException.observe(viewLifecycleOwner) {
      it.getContentIfNotHandled()?.let { authException ->
        handleAuthInterruption(authException.action)
      }
    }
  }
  /**
   * The passport graphic is hidden only when a bitmap arrives. A null bitmap clears the image view
   * but leaves both visibilities as they were.
   */
  override fun displayImage(bitmap: Bitmap?) {
    bitmap?.also {
      binding.contents.photoImageView.visibility = View.VISIBLE
      binding.contents.passportGraphicDisplay.visibility = View.INVISIBLE
    }
    binding.contents.photoImageView.setImageBitmap(bitmap)
  }
}
