// Stand-in for ML Kit face detection, written for this project: ML Kit is not served here, so the
// app compiles against this small replacement, which has only the members the app calls. What it
// can detect, and how a test draws it, is described in com/google/mlkit/vision/face/FaceFinder.kt.
package com.google.mlkit.vision.common

import android.media.Image

/**
 * A camera frame for the detector: the media image and the clockwise rotation, in degrees, that
 * turns it upright (as CameraX reports it in ImageInfo.rotationDegrees). Only the luminance plane
 * (plane 0) of the image is ever read, when the detector processes it; the image is not copied, so
 * it must stay open until FaceDetector.process returns.
 */
class InputImage private constructor(internal val mediaImage: Image, internal val rotationDegrees: Int) {

    companion object {
        /** @throws IllegalArgumentException when the rotation is not 0, 90, 180 or 270. */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            require(rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270) {
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            }
            return InputImage(image, rotationDegrees)
        }
    }
}
