package com.torsarel.precheck.liveness.library.fragments

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torsarel.precheck.liveness.library.databinding.LivenessFragmentBinding
import com.torsarel.precheck.liveness.library.utilities.ImageProxyUtility
import com.torsarel.precheck.liveness.library.utilities.ImageUtility
import com.torsarel.precheck.liveness.library.viewmodels.LivenessViewModel
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Base implementation of the liveness fragment
 *
 * @property viewModel liveness viewmodel
 * @property binding view binding
 * @property cameraExecutor executor for camera workloads
 * @property imageCapture use case for image capturing
 * @constructor Create empty Liveness fragment
 */
open class LivenessFragment : Fragment() {

    /**
     * ViewModel for liveness check
     */
    private lateinit var viewModel: LivenessViewModel

    /**
     * Binding to view elements
     */
    protected lateinit var binding: LivenessFragmentBinding

    /**
     * Executor for camera-related workloads
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Image capture for the camera
     */
    private lateinit var imageCapture: ImageCapture

    /**
     * Callback for image capture
     */
    private val imageCapturedListener = object : ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureSuccess(image: ImageProxy) {
            // Convert the captured frame to a bitmap
            val outputImage = ImageProxyUtility.imageProxyToBitmap(image)
            val rotationDegrees = image.imageInfo.rotationDegrees
            // The base implementation does not close the image proxy, and CameraX sends no further
            // captures until it is, so it is closed once its pixels and rotation are read.
            image.close()

            // Make sure view is still active
            if (view == null) return

            // Runs on the view's lifecycle scope, on the main thread, so the preview view can be
            // updated; it is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val croppedImage = ImageUtility.processImage(
                        outputImage,
                        rotationDegrees
                    )
                    this@LivenessFragment.processOutputImage(croppedImage)
                } catch (e: Throwable) {
                    throw RuntimeException(e)
                }
            }

            super.onCaptureSuccess(image)
        }
    }

    /**
     * The viewmodel must exist before onCreateView, which hands it to the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the viewmodel
        viewModel = ViewModelProvider(this).get(LivenessViewModel::class.java)
    }

    /**
     * The executor is made with the fragment, so it is shut down when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding: LivenessFragmentBinding = LivenessFragmentBinding.inflate(inflater).also {
            // Ties the binding's observers to the view lifecycle rather than the fragment's.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel22 = viewModel
        }

        this.binding = binding

        return binding.root
    }

    /**
     * Called as fragment is created
     * - Starts the camera
     * - Sets up the skip button
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startCamera()

        // Take a picture once the liveness check completes
        viewModel.livenessComplete.observe(viewLifecycleOwner) {
            // The value is nullable; only an explicit true triggers a capture.
            if (it == true) {
                // The capture callback runs on cameraExecutor, not the main thread.
                imageCapture.takePicture(
                    cameraExecutor,
                    imageCapturedListener
                )
            }
        }

        // The skip button is only shown for debuggable builds
        if (0 != view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            // Show the button
            binding.skipButton.visibility = View.VISIBLE
            binding.skipButton.setOnClickListener {
                // Disabled first so repeated taps call skipLiveness only once.
                binding.skipButton.isEnabled = false
                viewModel.skipLiveness()
            }
        }

    }

    /**
     * Starts the camera when fragment is active
     * Sets up the camera with the following use cases:
     * - Preview so the user knows what the camera is seeing
     * - Liveness check so the camera system can check if the user is live
     * - Image capture for taking the final picture
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // The listener runs on the main executor, so binding to the lifecycle and the viewfinder
        // happen on the main thread.
        cameraProviderFuture.addListener(
            {
                // Used to bind the lifecycle of the cameras to the lifecycle owner
                val cameraProvider = cameraProviderFuture.get()
                val selector = CameraSelector.DEFAULT_FRONT_CAMERA

                // Preview
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                }

                // imageCapture is only assigned once the provider future completes, inside this
                // listener.
                imageCapture = ImageCapture.Builder()
                    .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .build()

                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so
                // analysis never queues stale frames.
                val imageAnalyzer = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build().also {
                        // The analyzer shares the single-thread executor with capture callbacks,
                        // so analysis frames and the captured image are handled one at a time.
                        it.setAnalyzer(cameraExecutor, viewModel.analyzer)
                    }

                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this,
                    selector,
                    preview,
                    imageAnalyzer,
                    imageCapture
                )
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Process liveness output image
     *
     * @param outputImage liveness image
     */
    internal fun processOutputImage(outputImage: Bitmap) {
        // The fragment may have been detached by the time this runs; requireContext and
        // findNavController would throw then.
        if (activity != null) {
            binding.capturePreview.setImageBitmap(outputImage)
            binding.capturePreview.visibility = View.VISIBLE

            // Save the image to the disk
            val filename = "${UUID.randomUUID()}.jpeg"
            val byteArray = ImageUtility.bitmapToBytes(outputImage)

            // getDir creates the private "liveness" directory if needed; a random UUID name keeps
            // captures from overwriting each other.
            File(requireContext().getDir("liveness", Context.MODE_PRIVATE), filename)
                .outputStream()
                .use { it.write(byteArray) }

            // Results go to the previous back stack entry before popping, so that destination can
            // read them when it resumes. With no previous entry they are dropped.
            findNavController().let { navController ->
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "livenessImageFilename",
                    filename
                )

                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "livenessSkipped",
                    viewModel.skipped
                )
                navController.popBackStack()
            }
        }
    }
}
