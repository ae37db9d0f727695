package com.torsarel.precheck.liveness.library.services

import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.liveness.library.model.DetectedFace
import com.torsarel.precheck.liveness.library.model.FacialAnalysisResult

internal class FaceAnalyser(private val listener: FaceAnalyserListener?) : ImageAnalysis.Analyzer {

    /** Options for the detector used for live detection:
     * fast mode, all landmarks and classifications, no contours. */
    private val options =
        FaceDetectorOptions.Builder().setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setMinFaceSize(0.1f)
            .build()

    private val detector: FaceDetector = FaceDetection.getClient(options)

    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { image ->
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            val inputImage = InputImage.fromMediaImage(image, rotationDegrees)
            // Completion runs after success or failure, so the frame is closed either way; CameraX
            // delivers no further frames until it is.
            detector.process(inputImage).addOnSuccessListener { detectedFaces ->
                val facialAnalysisResult = processFaces(detectedFaces)
                listener?.analysisComplete(facialAnalysisResult)
            }.addOnFailureListener {
                // analysis failed
            }.addOnCompleteListener {
                // release the frame
                imageProxy.close()
            }
        } ?: imageProxy.close()
    }

    private fun processFaces(detectedFaces: List<Face>): FacialAnalysisResult {
        val faces = mutableListOf<DetectedFace>()
        detectedFaces.forEach { face ->
            Log.d(TAG, face.toString())

            // A missing probability counts as open, so a face without classification never reports
            // a closed eye.
            val rightEyeClosed = face.rightEyeOpenProbability?.let { it < 0.2f } ?: false
            val leftEyeClosed = face.leftEyeOpenProbability?.let { it < 0.2f } ?: false
            // One angle feeds both flags with a gap between -15 and 15 degrees, so left and right
            // are never true together.
            val lookingRight = face.headEulerAngleY < -15 // Head is rotated to the right rotY degrees
            val lookingLeft = face.headEulerAngleY > 15 // Head is rotated to the left rotY degrees
            val lookingUp = face.headEulerAngleX > 8 // Head is rotated up rotX degrees
            val lookingDown = face.headEulerAngleX < -8 // Head is rotated down rotX degrees

            // eye sides are swapped relative to ML Kit's reported eyes
            val detectedFace = DetectedFace(leftEyeClosed = rightEyeClosed, rightEyeClosed = leftEyeClosed, lookingUp = lookingUp, lookingDown = lookingDown, lookingLeft = lookingLeft, lookingRight =  lookingRight)
            faces.add(detectedFace)
        }
        return FacialAnalysisResult(faces)
    }
}
