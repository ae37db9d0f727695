/*
 * Callback that receives the accepted photo as JPEG bytes from the camera fragment.
 */
package com.torsarel.r2w.camera.interfaces

interface ImageCaptureFragment {
    fun onPhotoCaptured(imageData: ByteArray)
}
