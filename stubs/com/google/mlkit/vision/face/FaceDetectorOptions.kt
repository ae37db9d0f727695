// Stand-in for ML Kit face detection, written for this project: ML Kit is not served here, so the
// app compiles against this small replacement, which has only the members the app calls.
package com.google.mlkit.vision.face

/**
 * Detector settings. Only two change what the stand-in reports: minFaceSize (see FaceFinder.kt)
 * and the classification mode (eye-open probabilities are given only with CLASSIFICATION_MODE_ALL,
 * null otherwise). The performance, landmark and contour modes are kept but change nothing.
 */
class FaceDetectorOptions private constructor(
    internal val performanceMode: Int,
    internal val landmarkMode: Int,
    internal val contourMode: Int,
    internal val classificationMode: Int,
    internal val minFaceSize: Float,
) {
    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val LANDMARK_MODE_ALL = 2
        const val CONTOUR_MODE_NONE = 1
        const val CLASSIFICATION_MODE_ALL = 2

        // The builder's defaults: fast, no landmarks, no contours, no classification.
        private const val MODE_NONE = 1
    }

    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var landmarkMode = MODE_NONE
        private var contourMode = CONTOUR_MODE_NONE
        private var classificationMode = MODE_NONE
        private var minFaceSize = 0.1f

        fun setPerformanceMode(performanceMode: Int): Builder = apply { this.performanceMode = performanceMode }
        fun setLandmarkMode(landmarkMode: Int): Builder = apply { this.landmarkMode = landmarkMode }
        fun setContourMode(contourMode: Int): Builder = apply { this.contourMode = contourMode }
        fun setClassificationMode(classificationMode: Int): Builder = apply { this.classificationMode = classificationMode }

        /** The smallest face to report, as its width over the upright image's width. */
        fun setMinFaceSize(minFaceSize: Float): Builder = apply { this.minFaceSize = minFaceSize }

        fun build(): FaceDetectorOptions =
            FaceDetectorOptions(performanceMode, landmarkMode, contourMode, classificationMode, minFaceSize)
    }
}
