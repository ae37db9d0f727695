package com.torsarel.precheck.common.interfaces

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

interface PhotoCaptureViewModel {
    var photoFile: File?
    val capturedImage: MutableLiveData<Bitmap?>
    val capturedImageError: MutableLiveData<Int?>
    val loading: MutableLiveData<Boolean>

    /**
     * Only implementations that are also ViewModels decode the photo. Others ignore the call.
     */
    fun photoCaptured() {
        when (this) {
            is ViewModel -> handleCapturedPhoto()
        }
    }
}
