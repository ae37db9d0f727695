package com.torsarel.r2w.camera.fragments

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.r2w.camera.R
import com.torsarel.r2w.camera.databinding.FragmentCameraBinding
import com.torsarel.r2w.camera.interfaces.ImageCaptureFragment
import com.torsarel.r2w.camera.services.CameraService
import com.torsarel.r2w.camera.utilities.ImageProxyUtility
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

/**
 * A [Fragment] which shows a camera preview the user can use to take pictures with.
 */
abstract class AbstractCameraFragment : Fragment(), ImageCaptureFragment {    // boilerplate camera fields

    internal var currentImage: Bitmap? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    /**
     * -1 until the viewfinder is attached, so no display event matches before then.
     */
    private var displayId: Int = -1
    /**
     * Only the back lens is used. Changing this takes effect only on the next bindCameraUseCases.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * A single thread keeps capture callbacks in order and off the main thread.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()
    internal var binding: FragmentCameraBinding? = null
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    // boilerplate camera methods

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregistering here stops the listener from outliving the view it reads.
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val newBinding = FragmentCameraBinding.inflate(inflater)
        binding = newBinding
        return newBinding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This reinstalls the click listeners only; use cases keep the rotation they were built
        // with.
        updateCameraUi()
    }

    internal fun handleOutOfMemoryException() {
        unlockUi()
        displayErrorDialog("Device ran out of memory while processing image.\n\nTry closing some other applications and attempt to capture the image again.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize the overlays
        binding?.progressContainer?.visibility = View.INVISIBLE

        // listen for display rotation changes
        displayManager.registerDisplayListener(displayListener, null)

        // wait for the views to be laid out, then retrieve the display for the UI views
        binding?.viewFinder?.post {
            // display is null until the view is attached. If it is still null here, the camera is
            // never set up.
            binding?.viewFinder?.display?.let { realDisplay ->
                displayId = realDisplay.displayId
                // Listeners are installed before the camera is bound. setUpCamera completes
                // asynchronously.
                updateCameraUi()
                setUpCamera()
            }
        }

        // initialize the image preview
        binding?.capturePreviewContainer?.visibility = View.INVISIBLE
    }

    /*
     * Binds the camera preview to the camera.
     */
    private fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            // The listener fires only after the future completes, so get() does not block here.
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /*
     * Declares and binds preview and capture use cases.
     */
    private fun bindCameraUseCases() {
        // get the display rotation
        val rotation = binding?.viewFinder?.display?.rotation ?: return

        // bind the camera provider
        val camProvider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        // set the lens selector: always back facing
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // set the preview use case
        preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3) // set aspect ratio
            .setTargetRotation(rotation) // set device rotation
            .build()

        // set the capture use case
        imageCapture = ImageCapture.Builder()
            .setFlashMode(ImageCapture.FLASH_MODE_AUTO) // initialized to automatic flash
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY) // higher latency, higher quality
            .setTargetAspectRatio(AspectRatio.RATIO_4_3) // set aspect ratio
            .setTargetRotation(rotation) // set device rotation
            .build()

        // unbind any previous bindings
        camProvider.unbindAll()

        // bind the camera's use cases to the lifecycle
        try {
            // Bound to the view lifecycle, so the camera stops when the view is destroyed, not the
            // fragment.
            camera = camProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageCapture)

            // attach the viewfinder's surface provider to the preview use case
            preview?.setSurfaceProvider(binding?.viewFinder?.surfaceProvider)
        } catch (exc: Exception) {
            // A binding failure is only logged, and the preview stays blank.
            Log.e(tag, "Use case binding failed", exc)
        }
    }

    /*
     * Initializes the on-screen UI elements for the camera
     */
    private fun updateCameraUi() {
        // install user intents
        binding?.captureButton?.setOnClickListener {
            onCaptureClicked()
            binding?.captureButton?.isEnabled = false // prevent double-clicks while we capture the image
            binding?.flashButton?.isEnabled = false // prevent accidental flash configuration

            imageCapture?.let { capture ->
                capture.takePicture(cameraExecutor, imageCapturedListener)

                // perform a screen capture animation
                binding?.capturePreviewContainer?.postDelayed(
                    {
                        // screen flash animation
                        binding?.capturePreviewContainer?.foreground = ColorDrawable(Color.WHITE)
                        // The white flash appears 100 ms after the press and is cleared 50 ms
                        // later, so it shows from 100 ms to 150 ms.
                        binding?.capturePreviewContainer?.postDelayed(
                            {
                                binding?.capturePreviewContainer?.foreground = null
                            },
                            ANIMATION_FAST_MILLIS
                        )
                    },
                    ANIMATION_SLOW_MILLIS
                )
            }
        }
        binding?.flashButton?.setOnClickListener {
            toggleFlash()
        }

        // initialize the preview controls' callbacks
        binding?.retakeButton?.setOnClickListener {
            handleRetake()
            onRetakeClicked()
        }
        binding?.useButton?.setOnClickListener {
            binding?.useButton?.isEnabled = false // prevent double-clicks
            binding?.retakeButton?.isEnabled = false // prevent accidental image discarding
            // If no image has been captured yet, nothing is submitted.
            currentImage?.let { handleUsePhoto(it) }
        }
    }

    /** A subclass's part in a capture or retake tap: these listeners replace any it sets on the buttons. */
    protected open fun onCaptureClicked() {}
    protected open fun onRetakeClicked() {}

    // boilerplate UI callbacks

    /*
     * Handles the flash toggle UI action.
     * Will set the camera to toggle between the flash modes auto, on, and off.
     */
    private fun toggleFlash() {
        // Before the camera is bound there is no capture use case, and the toggle does nothing.
        val capture = imageCapture ?: return

        // The flash mode cycles auto → on → off → auto, and the button icon always matches the new
        // mode. Any unknown mode resets to auto.
        when (capture.flashMode) {
            ImageCapture.FLASH_MODE_AUTO -> {
                // advance to the enabled camera preference
                capture.flashMode = ImageCapture.FLASH_MODE_ON
                binding?.flashButton?.setImageResource(R.drawable.outline_flash_on_white_36)
            }
            ImageCapture.FLASH_MODE_ON -> {
                // advance to the disabled camera preference
                capture.flashMode = ImageCapture.FLASH_MODE_OFF
                binding?.flashButton?.setImageResource(R.drawable.outline_flash_off_white_36)
            }
            ImageCapture.FLASH_MODE_OFF -> {
                // advance to the automatic camera preference
                capture.flashMode = ImageCapture.FLASH_MODE_AUTO
                binding?.flashButton?.setImageResource(R.drawable.outline_flash_auto_white_36)
            }
            else -> {
                // fall back to the automatic camera preference
                capture.flashMode = ImageCapture.FLASH_MODE_AUTO
                binding?.flashButton?.setImageResource(R.drawable.outline_flash_auto_white_36)
            }
        }
    }

    /*
     * Handles the retake photo UI action.
     * Simply hides the current photo and returns to live preview.
     */
    private fun handleRetake() {
        // currentImage is kept; the next successful capture overwrites it.
        binding?.capturePreviewContainer?.visibility = View.INVISIBLE
    }

    /*
     * Handles the use photo UI action.
     * Attempts submission of the image.
     */
    private fun handleUsePhoto(image: Bitmap) {
        binding?.retakeButton?.isEnabled = false // prevent accidental image discarding
        binding?.useButton?.isEnabled = false // prevent double-clicks while we submit the image

        viewLifecycleOwner.lifecycleScope.launch {
            val imageData = CameraService.bytesFromBitmap(image)

            // Buttons are re-enabled once encoding finishes, before onPhotoCaptured runs.
            binding?.retakeButton?.isEnabled = true
            binding?.useButton?.isEnabled = true

            onPhotoCaptured(imageData)
        }
    }

    /*
     * Generic error dialog.
     * Takes in the error text to be displayed, supplying fallback text if no input is present.
     */
    private fun displayErrorDialog(errorMessage: String?) {
        // A null message is replaced with fallback text.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Error")
            .setCancelable(true)
            .setMessage(errorMessage ?: "No error message present.")
            .setPositiveButton("Ok", null)
            .show()
    }

    /*
     * Boilerplate implementation of a display listener.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(p0: Int) {
        }

        override fun onDisplayRemoved(p0: Int) {
        }

        // Only events for the display hosting the viewfinder are used. After the view is
        // destroyed, view is null and events are ignored.
        override fun onDisplayChanged(thisDisplayId: Int) {
            // while this fragment is employed, check for rotation on the viewfinder display
            view?.let { view ->
                if (thisDisplayId == displayId) {
                    // if we're rotated here, set the image capture to use the new rotation
                    imageCapture?.targetRotation = view.display.rotation
                }
            }
        }
    }

    /*
     * Boilerplate implementation of an image capture listener.
     * Will process the captured bitmap with its rotation and show it in the image preview.
     */
    private val imageCapturedListener = object : ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureSuccess(image: ImageProxy) {
            // disable all UI elements and show our processing/overlay indicator
            lockUi()
            // This callback runs on cameraExecutor, not the main thread. The bitmap is built here,
            // before the view check, while the image proxy is still open.
            val bitmap = ImageProxyUtility.imageProxyToBitmap(image)
            val rotationDegrees = image.imageInfo.rotationDegrees
            // The base implementation does not close the image proxy, and CameraX sends no further
            // captures until it is, so it is closed once its pixels and rotation are read.
            image.close()

            // if the fragment has gone away, don't try to do anything else
            if (view == null) {
                return
            }

            // process the image
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val processedImage = CameraService.outputImage(bitmap, rotationDegrees)
                    // lifecycleScope dispatches on the main thread, so unlockUi and the view
                    // updates below run on the UI thread.
                    unlockUi()

                    // The image is kept even if the activity is gone, so a later Use action still
                    // has a bitmap.
                    currentImage = processedImage

                    // make sure that we're still attached to an activity
                    if (activity == null) {
                        return@launch
                    }

                    // set up the image preview
                    binding?.capturePreview?.setImageBitmap(processedImage)
                    binding?.capturePreviewContainer?.visibility = View.VISIBLE

                    // enable UI controls
                    binding?.captureButton?.isEnabled = true
                    binding?.flashButton?.isEnabled = true
                } catch (e: Throwable) {
                    unlockUi()

                    // Only out-of-memory is shown to the user; any other failure is rethrown
                    // wrapped in a RuntimeException.
                    when(e) {
                        is OutOfMemoryError -> handleOutOfMemoryException()
                        else -> throw RuntimeException(e)
                    }
                }
            }
            super.onCaptureSuccess(image)
        }
    }

    /*
     * In-UI processing indicator.
     * Runs on the UI thread.
     */
    fun lockUi() {
        // Called from the camera executor thread, so view changes are posted to the UI thread.
        requireActivity().runOnUiThread {
            binding?.progressContainer?.visibility = View.VISIBLE
            binding?.flashButton?.visibility = View.INVISIBLE
            binding?.retakeButton?.visibility = View.INVISIBLE
            binding?.useButton?.visibility = View.INVISIBLE
        }
    }

    /*
     * Unlock the UI. Bye bye, processing indicator.
     * Makes no sense unless on the UI thread.
     */
    fun unlockUi() {
        // Touches views directly, so callers must already be on the main thread.
        binding?.progressContainer?.visibility = View.INVISIBLE
        binding?.flashButton?.visibility = View.VISIBLE
        binding?.retakeButton?.visibility = View.VISIBLE
        binding?.useButton?.visibility = View.VISIBLE
    }
}

/** Milliseconds used for UI animations */
const val ANIMATION_FAST_MILLIS = 50L
const val ANIMATION_SLOW_MILLIS = 100L
