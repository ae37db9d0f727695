/*
 * Helpers that create image files and convert between bitmaps and JPEG bytes. Their decoding
 * methods read the image bounds first, then decode at a reduced sample size so large photos use
 * less memory. Only the file-based path applies the EXIF rotation.
 */
package com.torsarel.precheck.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Compression quality on the 0 to 100 scale used by bitmapToBytes.
 */
private const val JPEG_IMAGE_QUALITY = 70

/**
 * Utility object for handling common image operations.
 */
object ImageUtility {
    const val MAX_THUMBNAIL_IMAGE_DIMENSION = 320
    const val MAX_FULL_IMAGE_DIMENSION = 2048

    /**
     * An existing file with the same identifier is returned as is, without being truncated.
     */
    fun createImageFile(identifier: String, context: Context): File {
        val imagePath = context.filesDir
        val newFile = File(imagePath, "JPEG_$identifier.jpeg")

        if (!newFile.exists()) {
            newFile.createNewFile()
        }

        return newFile
    }

    fun bitmapToBytes(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_IMAGE_QUALITY, stream)
        return stream.toByteArray()
    }

    fun bitmapFromData(data: ByteArray, maxResolution: Int): Bitmap {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeByteArray(data, 0, data.size, options)

        val width = options.outWidth
        val height = options.outHeight

        // Takes the smaller ratio so neither side falls below maxResolution. For example, a
        // 4000x3000 image with a limit of 320 gives min(12, 9) = 9. The decoder rounds this down
        // to 8, producing 500x375. Images already smaller than the limit give a ratio of 0, which
        // is raised to 1.
        options.inSampleSize = maxOf(1, minOf(width / maxResolution, height / maxResolution))
        options.inJustDecodeBounds = false

        // The result is only subsampled, not scaled, so it can still be larger than maxResolution.
        // Unlike bitmapFromFile, it ignores EXIF orientation.
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }

    fun bitmapFromFile(absolutePath: String, maxResolution: Int): Bitmap {
        // The orientation is read from the file before decoding, because the decoded bitmap
        // carries no EXIF data.
        val rotation = exifRotation(absolutePath)

        // Get image dimensions
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(absolutePath, options)

        val width = options.outWidth
        val height = options.outHeight

        // Get as much bitmap as possible without using more memory than necessary for the given resolution
        options.inSampleSize = maxOf(1, minOf(width / maxResolution, height / maxResolution))
        options.inJustDecodeBounds = false

        val decoded = BitmapFactory.decodeFile(absolutePath, options)

        // Handle device orientation
        var bitmap = when (rotation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(decoded, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(decoded, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(decoded, 270f)
            ExifInterface.ORIENTATION_NORMAL -> decoded
            else -> decoded
        }

        return bitmap
    }

    private fun exifRotation(absolutePath: String): Int {
        val exif = ExifInterface(absolutePath)
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)

        // Builds a new bitmap with filtering enabled. For 90 and 270 degrees, its width and height
        // are swapped relative to the source.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
