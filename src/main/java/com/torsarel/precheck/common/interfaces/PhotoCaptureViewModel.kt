/*
 * Shared photo-capture state for view models. After a capture, the photo file is decoded into a
 * thumbnail bitmap off the main thread, and observers receive it through LiveData, with a loading
 * flag set around the work.
 */
package com.torsarel.precheck.common.interfaces

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsarel.precheck.UI_DELAY
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.image.ImageUtility
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface PhotoCaptureViewModel {
    var photoFile: File?
    val capturedImage: MutableLiveData<Bitmap?>
    val capturedImageError: MutableLiveData<Int?>
    val loading: MutableLiveData<Boolean>

    /**
     * Only ViewModel implementers run the handler, because it needs viewModelScope; any other
     * implementer ignores the call.
     */
    fun photoCaptured() {
        when (this) {
            is ViewModel -> handleCapturedPhoto()
        }
    }
}

fun <T : ViewModel> T.handleCapturedPhoto() where T : PhotoCaptureViewModel {
    loading.postValue(true)
    viewModelScope.launch(Dispatchers.IO) {
        // If no photo file is set, only the loading flag is reset.
        photoFile?.let { file ->
            Log.d(TAG, "Photo was captured.")
            val path = file.absolutePath
            // Decoding is limited by the maximum thumbnail dimension.
            val image = ImageUtility.bitmapFromFile(path, ImageUtility.MAX_THUMBNAIL_IMAGE_DIMENSION)

            // Short delay before posting the decoded image
            delay(UI_DELAY)
            capturedImage.postValue(image)
        }
        // Loading is cleared after the image is posted, so the image is queued before loading
        // ends.
        loading.postValue(false)
    }
}
