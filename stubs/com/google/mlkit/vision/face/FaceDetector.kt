// Stand-in for ML Kit face detection, written for this project: ML Kit is not served here, so the
// app compiles against this small replacement, which has only the members the app calls.
package com.google.mlkit.vision.face

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

class FaceDetector internal constructor(private val options: FaceDetectorOptions) {

    /**
     * Finds the faces of the synthetic picture described in FaceFinder.kt in the image's luminance
     * plane. The pixels are read and analysed on the calling thread, before this returns; the task
     * it returns is already complete (failed if the image could not be read), and, as with any
     * play-services task, listeners added without an executor run on the main thread.
     */
    fun process(image: InputImage): Task<List<Face>> = try {
        val media = image.mediaImage
        val plane = media.planes[0]
        val faces = findFaces(
            plane.buffer, media.width, media.height, plane.rowStride, plane.pixelStride,
            image.rotationDegrees, options.minFaceSize,
            classify = options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL,
        )
        Tasks.forResult(faces)
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}
