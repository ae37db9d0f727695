/*
 * Callback that receives the face results once a camera frame is analysed.
 */
package com.torsarel.precheck.liveness.library.services

import com.torsarel.precheck.liveness.library.model.FacialAnalysisResult

internal interface FaceAnalyserListener {
    fun analysisComplete(result: FacialAnalysisResult)
}
