// Stand-in for ML Kit face detection, written for this project: ML Kit is not served here, so the
// app compiles against this small replacement, which has only the members the app calls.
package com.google.mlkit.vision.face

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}
