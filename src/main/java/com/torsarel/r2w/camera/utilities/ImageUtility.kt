/*
 * Encodes bitmaps as JPEG and scales or rotates them into new bitmaps; the image output path
 * resizes first, then rotates.
 */
package com.torsarel.r2w.camera.utilities

import android.graphics.Bitmap
import android.graphics.Matrix

import com.torsarel.r2w.camera.ImageConstants

import java.io.ByteArrayOutputStream

object ImageUtility {

    fun convertBitmapToBytes(bitmap: Bitmap): ByteArray {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, ImageConstants.jpegCompressionQuality, outputStream)
        return outputStream.toByteArray()
    }

    /**
     * Resizes the provided bitmap so that it fits within a rectangle with [maxDimension] constraints.
     */
    fun resizeBitmapWithMaxDimension(maxDimension: Int, inputBitmap: Bitmap): Bitmap {
        val aspectRatio = inputBitmap.width.toFloat() / inputBitmap.height
        var width = maxDimension
        // The first guess fills the width, so 4000x3000 gives a ratio of 1.333 and a size of
        // 2048x1536. Sizes truncate toward zero, and smaller images are enlarged too.
        var height = (maxDimension / aspectRatio).toInt()

        // The bounding box is square, so its aspect ratio is 1
        if (maxDimension.toFloat() / maxDimension > aspectRatio) {
            // Portrait input fills the height instead, so 3000x4000 (ratio 0.75) becomes
            // 1536x2048.
            height = maxDimension
            width = (maxDimension * aspectRatio).toInt()
        }

        return Bitmap.createScaledBitmap(inputBitmap, width, height, true)
    }

    fun rotateBitmap(image: Bitmap, rotationDegrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        // Rotates the whole image, so the output's width and height swap for 90 or 270 degrees.
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
    }
}
