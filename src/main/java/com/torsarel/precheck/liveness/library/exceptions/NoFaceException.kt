package com.torsarel.precheck.liveness.library.exceptions

/**
 * The camera frame holds no face.
 */
class NoFaceException : Exception("No face detected.")
