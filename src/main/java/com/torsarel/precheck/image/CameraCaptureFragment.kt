/*
 * Camera screen that relabels its three buttons with app strings. It writes each captured JPEG to
 * the app-private "document" directory and returns the file name to the previous navigation
 * destination through the "capturedImage" key. It then pops itself off the back stack.
 */
package com.torsarel.precheck.image

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.torsarel.precheck.R
import com.torsarel.precheck.common.interfaces.PhotoCaptureViewModel
import com.torsarel.r2w.camera.fragments.AbstractCameraFragment
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

open class CameraCaptureFragment<T: PhotoCaptureViewModel> : AbstractCameraFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.capture_button).setText(R.string.capture)
        view.findViewById<Button>(R.id.retake_button).setText(R.string.retake)
        view.findViewById<Button>(R.id.use_button).setText(R.string.use)
    }

    override fun onPhotoCaptured(imageData: ByteArray) {
        // A random UUID name keeps each capture from overwriting an earlier file.
        val img = "${UUID.randomUUID()}.jpeg"
        val dir = requireContext().getDir("document", Context.MODE_PRIVATE)
        val file = File(dir, img)
        // use closes the stream even if write throws.
        FileOutputStream(file).use { outputStream -> outputStream.write(imageData) }

        val previousEntry = findNavController().previousBackStackEntry
        // Only the bare file name is passed on, so the receiver must resolve it against
        // getDir("document"). With no previous entry, the result is dropped but the file stays on
        // disk.
        previousEntry?.savedStateHandle?.set("capturedImage", img)
        findNavController().popBackStack()
    }
}
