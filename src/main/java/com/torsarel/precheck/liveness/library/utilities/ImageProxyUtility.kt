/*
 * Turns a camera frame into a bitmap by decoding the bytes of its first plane, so that plane must
 * hold a compressed image such as JPEG.
 */
package com.torsarel.precheck.liveness.library.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageProxy

object ImageProxyUtility {
    fun imageProxyToBitmap(image: ImageProxy): Bitmap {
        val buffer = image.planes[0].buffer
        if (buffer.hasRemaining()) {
            val bytes = ByteArray(buffer.remaining())
            // Copying advances the buffer position, so a second call on the same frame finds no
            // data and throws.
            buffer[bytes]
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            throw RuntimeException("No image data was found. Is the device a Galaxy S8+?")
        }
    }

}
