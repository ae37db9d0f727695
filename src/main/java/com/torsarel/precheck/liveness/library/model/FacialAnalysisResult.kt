/*
 * Wraps the faces found in one analysed frame; the list can be empty.
 */
package com.torsarel.precheck.liveness.library.model

internal data class FacialAnalysisResult(val faces: List<DetectedFace>)
