package com.torsarel.precheck.liveness.library.exceptions

/**
 * The camera frame holds more than one face.
 */
class MultipleFacesException : Exception("More than one face detected.")
