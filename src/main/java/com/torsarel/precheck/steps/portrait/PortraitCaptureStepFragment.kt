/*
 * Runs the portrait step of a precheck, where the user passes a liveness check with the front
 * camera, uses assisted capture or uploads an image. Each route writes a JPEG with a random UUID
 * name into the app-private "liveness" directory. It then stores that filename and a skipped flag
 * in the portrait step's back stack SavedStateHandle. Observers set up in onViewCreated read both
 * keys, decode the file and hand the bitmap and liveness flag to PortraitCaptureViewModel. That
 * view model's LiveData then drives the photo, the status row and forward navigation.
 */
package com.torsarel.precheck.steps.portrait

import android.app.Activity.RESULT_OK
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.R
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.PortraitCaptureStepFragmentBinding
import com.torsarel.precheck.image.ImageUtility
import com.torsarel.precheck.permissions.hasFrontCamera
import com.torsarel.precheck.permissions.requestCameraPermissions
import com.torsarel.precheck.steps.PrecheckStepFragment
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory
import com.torsarel.r2w.camera.fragments.AbstractCameraFragment
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Open so a subclass can replace startLivenessCapture, startAssistedCapture or addObservers while
 * keeping the same result handling.
 */
open class PortraitCaptureStepFragment : Fragment(), PrecheckStepFragment,
    LocalAuthFragment<PortraitCaptureViewModel> {
    override lateinit var viewModel: PortraitCaptureViewModel
    protected lateinit var binding: PortraitCaptureStepFragmentBinding
    /**
     * Resolved lazily from the fragment arguments; putArgs copies it into the public args field,
     * which the rest of the class reads.
     */
    private val mArgs: PortraitCaptureStepFragmentArgs by navArgs()
    lateinit var args: PortraitCaptureStepFragmentArgs
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Registered in onCreate, as the Activity Result API requires registration before the fragment
     * is created; showImageSelector launches it.
     */
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    override var biometricPrompt: BiometricPrompt? = null

    override fun putArgs() {
        args = mArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        putArgs()
        Log.d(TAG, "Creating portrait capture fragment")
        // create ViewModel from the step factory
        val factory = PrecheckStepViewModelFactory(args.checkId, args.requestId, args.guestToken)
        viewModel = ViewModelProvider(
            this,
            factory
        )[PortraitCaptureViewModel::class.java]

        imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result!!.resultCode == RESULT_OK) {
                // A RESULT_OK result without a content URI is ignored: no toast, no dialog.
                if (result.data?.data != null) {
                    // load the picked image
                    val localImage = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, result.data!!.data)
                    // Saving to disk rather than using the bitmap directly sends uploads down the
                    // same path as camera captures, marked as liveness skipped.
                    processOutputImage(localImage)
                }
            } else {
                // Any other result code, including the user backing out of the picker, shows a
                // toast and reopens the fallback dialog so another route can be chosen.
                Toast.makeText(requireContext(), R.string.portrait_image_picker_other_image_error, Toast.LENGTH_SHORT).show()
                showNoFrontCameraDialog()
            }
        }
        // Request permission to allow user to use front facing camera
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    // permission granted
                    val context = requireContext()
                    // Liveness needs the front camera; without one, or when permission is denied,
                    // the dialog offers assisted capture or upload instead.
                    if (hasFrontCamera(context)) {
                        startLivenessCapture()
                    } else {
                        showNoFrontCameraDialog()
                    }
                } else {
                    showNoFrontCameraDialog()
                }

            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PortraitCaptureStepFragmentBinding.inflate(layoutInflater)
        // Lets data-binding expressions in the layout observe the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        // bind model
        binding.model = viewModel
        // The nested contents layout binds to the same view model instance.
        binding.contents.model = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // reset opening arguments on resume so they don't remain in the back stack;
        // otherwise observers added later would receive the old values as new data
        val savedStateHandle =
            findNavController().currentBackStackEntry?.savedStateHandle
        // Both observers in onViewCreated skip null, so this reset itself triggers no save.
        savedStateHandle?.getLiveData<String?>(KEY_CAPTURED_IMAGE_FILENAME)?.postValue(null)
        savedStateHandle?.getLiveData<Boolean?>(KEY_LIVENESS_SKIPPED)?.postValue(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // if a fragment result was set, send it to the viewModel
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // getLiveData returns the LiveData that set() on the same key updates, so filenames from
        // processOutputImage or AssistedCaptureFragment arrive here.
        savedStateHandle?.getLiveData<String?>(KEY_CAPTURED_IMAGE_FILENAME)?.observe(viewLifecycleOwner) {
            if (it != null) {
                Log.d(TAG, "filename: $it")
                // get private app dir for this app
                val imageDir = requireContext().getDir(DIRECTORY_LIVENESS, MODE_PRIVATE)
                // get path to image
                val path = File(imageDir, it).absolutePath
                // get bitmap
                val bitmap = ImageUtility.bitmapFromFile(path, ImageUtility.MAX_FULL_IMAGE_DIMENSION)
                // schedule it to be saved
                viewModel.saveNewBitmap(bitmap)
            }
        }
        savedStateHandle?.getLiveData<Boolean?>(KEY_LIVENESS_SKIPPED)?.observe(viewLifecycleOwner) {
            if (it != null) {
                // The key stores "skipped" but the view model receives the negation: a skipped
                // value of true arrives as false.
                viewModel.saveNewLivenessDetails(!it)
            }
        }

        // set up back handler
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the event so default back handling does not also run.
                navigateBackwards()
                true
            } else false
        }

        configureButtons()
        addObservers()
        viewModel.populateForm()
    }

    private fun configureButtons() {
        // back button action
        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })

        // take photo button action
        binding.contents.takePhotoButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // The permission result lands in the callback registered in onCreate, which
                // decides between liveness and the fallback dialog.
                requestCameraPermissions(requireActivity(), requestPermissionLauncher)
            }
        })

        //nextButton
        binding.nextButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // No navigation happens here; moving on is left to the navigateForwards observer
                // in addObservers.
                advance()
            }
        })
    }

    private fun showNoFrontCameraDialog() {
        // Fallback dialog: the positive button opens assisted capture, the negative button opens
        // the system image picker, and each dismisses the dialog after starting its route.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.no_camera_title)
            .setMessage(R.string.no_camera_message)
            .setPositiveButton(R.string.capture_photo) { dialog, _ ->
                startAssistedCapture()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.upload_image) { dialog, _ ->
                showImageSelector()
                dialog.dismiss()
            }
            .show()
    }

    open fun addObservers() {
        // photo image view
        viewModel.photoBitmap.observe(viewLifecycleOwner) { photoBitmap ->
            displayImage(photoBitmap)
        }

        // liveness status view
        viewModel.livenessPassed.observe(viewLifecycleOwner) { livenessPassed ->
            Log.d(TAG, "Liveness passed changed to $livenessPassed")
            // Both colours are resolved on every change, even when the status row ends up hidden.
            val iconTint = ContextCompat.getColor(requireContext(), R.color.brandPrimary)
            val iconWarningTint = ContextCompat.getColor(requireContext(), R.color.warning)
            // Three states: null hides the row with INVISIBLE, keeping its space, while true or
            // false set the title, subtitle, icon and tint.
            if (livenessPassed != null) {
                binding.contents.livenessStatusView.visibility = View.VISIBLE
                // Compared with true explicitly because the LiveData value is a nullable Boolean.
                if (livenessPassed == true) {
                    // liveness was passed
                    binding.contents.r2wTitleTextView.text =
                        getString(R.string.portrait_liveness_passed_title)
                    binding.contents.subtitleTextView.text =
                        getString(R.string.portrait_liveness_passed_subtitle)

                    ImageViewCompat.setImageTintList(
                        binding.contents.rowIconImageView,
                        ColorStateList.valueOf(iconTint)
                    )
                    binding.contents.rowIconImageView.setImageResource(R.drawable.baseline_check_circle_black_48)
                } else {
                    // it was skipped
                    binding.contents.r2wTitleTextView.text =
                        getString(R.string.portrait_liveness_skipped_title)
                    binding.contents.subtitleTextView.text =
                        getString(R.string.portrait_liveness_skipped_subtitle)
                    ImageViewCompat.setImageTintList(
                        binding.contents.rowIconImageView,
                        ColorStateList.valueOf(iconWarningTint)
                    )
                    binding.contents.rowIconImageView.setImageResource(R.drawable.baseline_cancel_black_48)
                }
            } else {
                // neither have been done yet
                binding.contents.livenessStatusView.visibility = View.INVISIBLE
            }
        }

        // navigating forward
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // getContentIfNotHandled lets each navigation event fire once, so a re-delivered
                // event after a configuration change does not navigate twice. The same checkId,
                // requestId and guestToken are passed on to the next step.
                findNavController().navigate(
                    PortraitCaptureStepFragmentDirections.actionPortraitCaptureStepFragmentToRightToWorkStepFragment(
                        args.checkId,
                        args.requestId,
                        args.guestToken
                    )
                )
            }
        }

        // Authentication interruption
        viewModel.authException.observe(viewLifecycleOwner) { data ->
            // handle exception if not already handled
            data.getContentIfNotHandled()?.let { error -> handleAuthInterruption(error.action) }
        }

    }



    override fun advance() {
        // Hides the keyboard before handing off to the view model.
        hideKeyboard()
        viewModel.advance()
    }

    override fun navigateBackwards() {
        // Used by the back button and the back key alike, returning to the previous destination.
        this.findNavController().popBackStack()
    }

    private fun displayImage(bitmap: Bitmap?) {
        // A null bitmap hides the view with GONE, and setImageBitmap(null) also clears any earlier
        // image.
        if (bitmap != null) {
            binding.contents.photoImageView.visibility = View.VISIBLE
        } else {
            binding.contents.photoImageView.visibility = View.GONE
        }
        binding.contents.photoImageView.setImageBitmap(bitmap)
    }

    open fun startLivenessCapture() {
        // Reached only after camera permission is granted and a front camera is present.
        findNavController().navigate(
            PortraitCaptureStepFragmentDirections.actionPortraitCaptureStepFragmentToLivenessFragment()
        )
    }

    open fun startAssistedCapture() {
        // AssistedCaptureFragment returns its photo through previousBackStackEntry, which is this
        // step's entry once it has navigated there.
        findNavController().navigate(
            PortraitCaptureStepFragmentDirections.actionPortraitCaptureStepFragmentToAssistedCaptureFragment()
        )
    }

    fun showImageSelector() {
        Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            // Inside apply, this is the intent being built; the result goes to the callback
            // registered in onCreate.
            imagePickerLauncher.launch(this)
        }
    }

    /**
     * livenessSkipped defaults to true, and the image picker callback, its only caller here,
     * relies on that default.
     */
    private fun processOutputImage(outputImage: Bitmap, livenessSkipped: Boolean = true) {
        // Skips all work when the fragment has no activity, since requireContext would throw; the
        // picked image is then dropped.
        if (activity != null) {
            // this will be the name of the file
            val filename = "${UUID.randomUUID()}.jpeg"
            // get bytes of image to write
            val imageBytes =
                com.torsarel.precheck.liveness.library.utilities.ImageUtility.bitmapToBytes(
                    outputImage
                )
            // get private app dir for this app
            val imageDir = requireContext().getDir(DIRECTORY_LIVENESS, MODE_PRIVATE)
            // create file
            val imageFile = File(imageDir, filename)
            // write to file
            FileOutputStream(imageFile).use { it.write(imageBytes) }

            // get manager
            val stateHandle = findNavController().currentBackStackEntry?.savedStateHandle
            // set result with filename
            stateHandle?.set(KEY_CAPTURED_IMAGE_FILENAME, filename)
            // The filename is set before the flag, so the bitmap observer fires before the
            // liveness one.
            stateHandle?.set(KEY_LIVENESS_SKIPPED, livenessSkipped)
        }
    }

    override fun showGuidance() {
        // A null positive listener means OK just closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.portrait_image_guidance_title)
            .setIcon(R.drawable.outline_support_24)
            .setMessage(R.string.portrait_image_guidance)
            .setCancelable(true)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

}

/**
 * These keys are shared by both fragments in this file; writer and reader must use the same
 * strings.
 */
private const val KEY_CAPTURED_IMAGE_FILENAME = "livenessImageFilename"
private const val KEY_LIVENESS_SKIPPED = "livenessSkipped"
/**
 * getDir creates the directory if it does not exist yet, so the first capture needs no setup.
 */
private const val DIRECTORY_LIVENESS = "liveness"

/**
 * Assisted capture, for when liveness can't run: someone takes the portrait with the camera screen
 * (rear camera), and it is handed back to the portrait step as liveness does, marked as skipped.
 */
class AssistedCaptureFragment : AbstractCameraFragment() {
    /**
     * Writes the captured bytes as-is, without the Bitmap-to-bytes step that processOutputImage
     * needs.
     */
    override fun onPhotoCaptured(imageData: ByteArray) {
        val filename = "${UUID.randomUUID()}.jpeg"
        File(requireContext().getDir(DIRECTORY_LIVENESS, MODE_PRIVATE), filename).writeBytes(imageData)
        // Values go to the entry below, the portrait step, before popping, so they are waiting for
        // its observers when it returns; liveness is always marked skipped.
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            set(KEY_CAPTURED_IMAGE_FILENAME, filename)
            set(KEY_LIVENESS_SKIPPED, true)
        }
        findNavController().popBackStack()
    }
}
