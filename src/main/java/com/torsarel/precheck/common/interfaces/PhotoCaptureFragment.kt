/*
 * Base fragment for screens that take a document photo. It asks for camera permission, creates the
 * target file and opens the in-app camera screen. When that screen returns an image name, the
 * fragment points the view model at the file and lets it decode a thumbnail. The view model's
 * photoFile is the shared state: it is set before navigating and set again from the returned name.
 */
package com.torsarel.precheck.common.interfaces

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torsarel.precheck.R
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.image.ImageUtility
import java.io.File
import java.io.IOException

abstract class PhotoCaptureFragment<T : PhotoCaptureViewModel> : Fragment() {
    protected lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    abstract fun displayImage(imageFile: Bitmap?)
    abstract var viewModel: T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe savedStateHandle for live data changes
        val navController = findNavController()
        // The camera screen stores the file name under "capturedImage" in this back-stack entry's
        // saved state. Observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("capturedImage")?.observe(viewLifecycleOwner) { imagePath ->
            // Save image
            val directory = requireContext().getDir("document", Context.MODE_PRIVATE)
            // The returned name is resolved inside the private "document" directory, so the camera
            // screen must return a name within it.
            val photoFile = File(directory, imagePath)
            viewModel.photoFile = photoFile

            viewModel.photoCaptured()
        }
    }

    /**
     * Call this while the fragment is being created, because registerForActivityResult cannot
     * register after that. If permission is denied, nothing happens.
     */
    fun getRequestPermissionLauncher(documentDescriptorId: String) {
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                launchCamera(requireActivity(), documentDescriptorId)
            }
        }
    }

    fun launchCamera(activity: Activity, documentDescriptorId: String) {
        Log.d(TAG, "Launching camera.")
        // The file is created before navigating, so its location is already known when the camera
        // screen returns.
        val photoFile = createPhotoFile(documentDescriptorId, activity)
        viewModel.photoFile = photoFile
        findNavController().navigate(R.id.cameraCaptureFragment)
    }

    private fun createPhotoFile(documentDescriptorId: String, context: Context): File {
        Log.d(TAG, "Creating a temporary file to store the image data in.")
        return try {
            ImageUtility.createImageFile(documentDescriptorId, context)
        } catch (e: IOException) {
            // An I/O failure while creating the file is rethrown unchecked, so callers that catch
            // IOException will not catch it.
            throw RuntimeException(e)
        }
    }
}
