// Stand-in for ML Kit face detection, written for this project: ML Kit is not served here, so the
// app compiles against this small replacement, which has only the members the app calls.
package com.google.mlkit.vision.face

/**
 * One detected face; see FaceFinder.kt for how each value is read from the picture. As in ML Kit,
 * left and right eyes are the subject's own: in an upright, unmirrored picture the subject's left
 * eye is on the image's right. Angles are in degrees; a positive headEulerAngleY is a face turned
 * to the camera's right (its own left), a positive headEulerAngleX a face turned up. The bounds
 * (in the upright picture, right and bottom exclusive) only appear in toString.
 */
class Face internal constructor(
    val leftEyeOpenProbability: Float?,
    val rightEyeOpenProbability: Float?,
    val headEulerAngleX: Float,
    val headEulerAngleY: Float,
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) {
    override fun toString(): String =
        "Face{bounds=[$left,$top][$right,$bottom], leftEyeOpenProbability=$leftEyeOpenProbability, " +
            "rightEyeOpenProbability=$rightEyeOpenProbability, headEulerAngleX=$headEulerAngleX, " +
            "headEulerAngleY=$headEulerAngleY}"
}
