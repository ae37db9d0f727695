/*
 * Prepares captured bitmaps for storage. processImage runs on the Default dispatcher: it first
 * scales the bitmap so its longer side equals maxImageDimension, then rotates it by the frame's
 * rotation and frees the intermediate copies. bitmapToBytes encodes a bitmap as JPEG at
 * jpegCompressionQuality.
 */
package com.torsarel.precheck.liveness.library.utilities

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtility {

    /**
     * Recycles the caller's bitmap, so it must not be used after this returns. Scaling and
     * rotation can return the bitmap they were given, so the result itself is never recycled.
     */
    suspend fun processImage(image: Bitmap, rotationDegrees: Int): Bitmap {
        return withContext(Dispatchers.Default) {
            val result = resizeBitmapWithMaxDimension(maxImageDimension, image)
            val rotatedImage = rotateBitmap(image = result, rotationDegrees = rotationDegrees)
            // The scaled copy is freed only when rotation produced a new bitmap from it, so the
            // returned bitmap stays usable.
            if (result !== rotatedImage) result.recycle()
            if (image !== rotatedImage) image.recycle()
            rotatedImage
        }
    }

    fun bitmapToBytes(bitmap: Bitmap): ByteArray {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, jpegCompressionQuality, outputStream)
        return outputStream.toByteArray()
    }

    internal fun resizeBitmapWithMaxDimension(
        maxDimension: Int,
        inputBitmap: Bitmap
    ): Bitmap {
        val aspectRatio = inputBitmap.width.toFloat() / inputBitmap.height.toFloat()
        val outputWidth: Int
        val outputHeight: Int
        // The left side is always 1, so this branch catches portrait images: 1000x4000 has a ratio
        // of 0.25 and becomes 512x2048, while 4000x3000 becomes 2048x1536.
        if (maxDimension.toFloat() / maxDimension.toFloat() > aspectRatio) {
            outputHeight = maxDimension
            outputWidth = (maxDimension.toFloat() * aspectRatio).toInt()
        } else {
            outputWidth = maxDimension
            outputHeight = (maxDimension.toFloat() / aspectRatio).toInt()
        }

        // Smaller images are enlarged as well; for example, 1024x768 becomes 2048x1536.
        return Bitmap.createScaledBitmap(inputBitmap, outputWidth, outputHeight, true)
    }

    internal fun rotateBitmap(image: Bitmap, rotationDegrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
    }
}
