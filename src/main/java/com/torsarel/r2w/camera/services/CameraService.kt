package com.torsarel.r2w.camera.services

import android.graphics.Bitmap

import com.torsarel.r2w.camera.ImageConstants
import com.torsarel.r2w.camera.utilities.ImageUtility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CameraService {

    suspend fun bytesFromBitmap(bitmap: Bitmap): ByteArray {
        // JPEG compression is CPU work, so it runs off the calling thread.
        return withContext(Dispatchers.Default) {
            ImageUtility.convertBitmapToBytes(bitmap)
        }
    }

    /**
     * Resizes the image to fit the maximum dimensions and rotates the result.
     */
    suspend fun outputImage(image: Bitmap, rotationDegrees: Int): Bitmap {
        return withContext(Dispatchers.Default) {
            // Resizing first means the rotation handles at most 2048x2048 pixels.
            val resizedBitmap = ImageUtility.resizeBitmapWithMaxDimension(ImageConstants.maxImageDimension, image)
            val rotatedBitmap = ImageUtility.rotateBitmap(resizedBitmap, rotationDegrees)
            // Scaling and rotation can return the bitmap they were given, which is then the result
            // and is not recycled. Otherwise the caller's bitmap is recycled and must not be used
            // afterwards.
            if (resizedBitmap !== rotatedBitmap) resizedBitmap.recycle()
            if (image !== rotatedBitmap) image.recycle()
            rotatedBitmap
        }
    }
}
