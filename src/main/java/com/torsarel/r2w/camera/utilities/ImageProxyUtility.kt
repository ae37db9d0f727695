package com.torsarel.r2w.camera.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.camera.core.ImageProxy

object ImageProxyUtility {

    /**
     * Decodes the encoded data of the captured image's first plane into a bitmap.
     * Throws if that plane holds no data.
     */
    fun imageProxyToBitmap(image: ImageProxy): Bitmap {
        // Only the first plane is read; it holds the encoded capture.
        if (image.planes[0].buffer.hasRemaining()) {
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            // get advances the buffer position, so the data can be read once.
            buffer.get(bytes)
            // If decoding fails, the null result throws at this non-null return.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            throw RuntimeException("No image data was found. Is the device a Galaxy S8+?")
        }
    }
}
