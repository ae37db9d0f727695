/*
 * Lists the four eye or head actions a liveness check can request.
 */
package com.torsarel.precheck.liveness.library.model

internal enum class ActionRequestType {
    CLOSE_LEFT_EYE,
    CLOSE_RIGHT_EYE,
    LOOK_LEFT,
    LOOK_RIGHT
}
