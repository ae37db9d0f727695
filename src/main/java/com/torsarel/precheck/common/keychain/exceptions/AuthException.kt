package com.torsarel.precheck.common.keychain.exceptions

/**
 * Thrown when the key store refuses the master key because the user has not authenticated
 * recently enough.
 */
class AuthException(message: String, cause: Throwable?) : Exception(message, cause)
