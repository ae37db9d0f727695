/*
 * Screen for photographing a selected document type and saving it against a check. onCreate builds
 * the view model for the checkId argument and hands it the chosen type, and the layout is
 * data-bound to that model. The photo button asks for camera permission through
 * requestPermissionLauncher, the model's capturedImage feeds displayImage, and Next validates and
 * then saves. When saved turns true, the back stack pops to the sender destination, and auth
 * exceptions from the model go to handleAuthInterruption.
 */
package com.torsarel.precheck.steps.work.misc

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
import com.torsarel.precheck.databinding.FragmentMiscDocumentCaptureBinding
import com.torsarel.precheck.permissions.requestCameraPermissions
import com.torsarel.precheck.steps.PrecheckStepComponentViewModelFactory

class MiscDocumentCaptureFragment : PhotoCaptureFragment<MiscDocumentCaptureViewModel>(), LocalAuthFragment<MiscDocumentCaptureViewModel> {

    private val args:MiscDocumentCaptureFragmentArgs by navArgs()

    override lateinit var viewModel : MiscDocumentCaptureViewModel
    override var biometricPrompt : BiometricPrompt? = null

    private lateinit var binding : FragmentMiscDocumentCaptureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory receives checkId, so the model belongs to this check, and a provider scoped
        // to the fragment returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this, PrecheckStepComponentViewModelFactory(args.checkId)).get(MiscDocumentCaptureViewModel::class.java)
        // postValue delivers the value later on the main thread, so miscDocumentTypeName is not
        // yet set when this line returns.
        viewModel.miscDocumentTypeName.postValue(args.selectedDocumentType)
        getRequestPermissionLauncher(args.selectedDocumentType.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMiscDocumentCaptureBinding.inflate(layoutInflater)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureButtons()

        addObservers()
    }

    override fun displayImage(bitmap: Bitmap?) {
        binding.contents.photoImageView.setImageBitmap(bitmap)
    }

    private fun configureButtons(){
        binding.backButton.setOnClickListener(object: DebouncedOnClickListener(){
            override fun onDebouncedClick(v: View) {
                findNavController().popBackStack()
            }
        })

        binding.contents.takePhotoButton.setOnClickListener(object : DebouncedOnClickListener(){
            override fun onDebouncedClick(v: View) {
                requestCameraPermissions(requireActivity(), requestPermissionLauncher)
            }
        })

        binding.nextButton.setOnClickListener(object : DebouncedOnClickListener(){
            override fun onDebouncedClick(v: View) {
                this@MiscDocumentCaptureFragment.hideKeyboard()
                viewModel.validate()
                // valid is read straight after validate(), so an invalid form stops here and
                // nothing is saved.
                if(!viewModel.valid) return

                viewModel.saveDocument()
            }
        })
    }

    private fun addObservers(){
        viewModel.capturedImage.observe(viewLifecycleOwner) {
            displayImage(it)
        }

        viewModel.saved.observe(viewLifecycleOwner) {
            // inclusive is false, so the sender destination stays on top of the stack; a false
            // value from saved does nothing.
            if(it) findNavController().popBackStack(args.sender, false)
        }

        viewModel.authException.observe(viewLifecycleOwner) {
            // Nothing happens when the event yields no content or its action is null.
            val action = it.getContentIfNotHandled()?.action ?: return@observe
            handleAuthInterruption(action)
        }
    }


}
