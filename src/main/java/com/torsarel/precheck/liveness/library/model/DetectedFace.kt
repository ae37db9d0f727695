/*
 * Holds one face's eye-closed and head-direction flags, each a yes-or-no reading from a single
 * frame.
 */
package com.torsarel.precheck.liveness.library.model

internal data class DetectedFace(
    val leftEyeClosed: Boolean,
    val rightEyeClosed: Boolean,
    val lookingRight: Boolean,
    val lookingLeft: Boolean,
    val lookingUp: Boolean,
    val lookingDown: Boolean
)
