/*
 * Sets the square bound images are scaled to fit, and the JPEG quality.
 */
package com.torsarel.r2w.camera

class ImageConstants {
    companion object{
        const val maxImageDimension = 2048
        const val jpegCompressionQuality = 60
    }
}
