/*
 * Sets up the screen for photographing an Irish passport card and handles what happens after the
 * photo is saved. In onCreate it builds a view model keyed by the check id and registers the
 * camera-permission launcher, before any view exists. onCreateView binds the layout to that view
 * model. onViewCreated wires the debounced buttons and the LiveData observers. The take-photo
 * button asks for camera permission. The next button validates, then saves. The view model answers
 * through one-shot events: a saved event navigates to document-number capture, and an auth
 * exception is passed to handleAuthInterruption.
 */
package com.torsarel.precheck.steps.work.irishPassportCard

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
import com.torsarel.precheck.databinding.FragmentIrishPassportCardCaptureBinding
import com.torsarel.precheck.permissions.requestCameraPermissions
import com.torsarel.precheck.steps.PrecheckStepComponentViewModelFactory

class IrishPassportCardCaptureFragment() :
    PhotoCaptureFragment<IrishPassportCardCaptureViewModel>(),
    LocalAuthFragment<IrishPassportCardCaptureViewModel> {

    /**
     * Read lazily from the fragment's arguments. checkId keys the view model factory, and all four
     * values are forwarded on navigation.
     */
    private val args: IrishPassportCardCaptureFragmentArgs by navArgs()

    private lateinit var binding: FragmentIrishPassportCardCaptureBinding
    /**
     * Assigned in onCreate. onCreateView and addObservers read it, so touching it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: IrishPassportCardCaptureViewModel
    override var biometricPrompt: BiometricPrompt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory gets checkId, so the view model it builds is tied to this check, and
        // ViewModelProvider keeps the same instance for this fragment across configuration
        // changes.
        viewModel = ViewModelProvider(
            this,
            PrecheckStepComponentViewModelFactory(args.checkId)
        )[IrishPassportCardCaptureViewModel::class.java]

        // Called here, in onCreate, so it runs before any take-photo click reaches
        // requestPermissionLauncher.
        getRequestPermissionLauncher("IRISH_PASSPORT_CARD")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Using viewLifecycleOwner lets layout-bound LiveData stop updating when the view is
        // destroyed, even though the fragment outlives it.
        binding = FragmentIrishPassportCardCaptureBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps dereference binding, so they must run after onCreateView has assigned it.
        configureButtons()
        addObservers()
    }

    private fun configureButtons() {
        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                findNavController().popBackStack()
            }
        })

        binding.contents.takePhotoButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Uses the launcher registered in onCreate, so a click never reaches an
                // unregistered launcher.
                requestCameraPermissions(requireActivity(), requestPermissionLauncher)
            }
        })

        binding.nextButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                hideKeyboard()
                // validate runs first so that valid reflects the current input. The save result
                // does not come back here; it arrives later through the saved observer.
                viewModel.validate()

                if (viewModel.valid) {
                    viewModel.saveDocument()
                }
            }
        })
    }

    private fun addObservers() {
        viewModel.capturedImage.observe(viewLifecycleOwner) {
            displayImage(it)
        }

        viewModel.saved.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigate(
                    IrishPassportCardCaptureFragmentDirections.actionIrishPassportCaptureFragmentToDocumentNumberCaptureFragment(
                        args.sender,
                        it,
                        args.checkId,
                        args.requestId,
                        args.guestToken
                    )
                )
            }
        }

        viewModel.authException.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleAuthInterruption(it.action)
            }
        }
    }

    override fun displayImage(bitmap: Bitmap?) {
        // A null bitmap clears the image but leaves visibility unchanged. After a photo has been
        // shown, the image view stays visible and empty, and the placeholder graphic stays hidden.
        binding.contents.photoImageView.apply {
            if (bitmap != null) {
                visibility = View.VISIBLE
                binding.contents.passportGraphicDisplay.visibility = View.INVISIBLE
            }
            setImageBitmap(bitmap)
        }
    }
}
