/*
 * Holds an AuthException together with a RetryableAction as two read-only properties.
 */
package com.torsarel.precheck.common.keychain

import com.torsarel.precheck.common.interfaces.RetryableAction
import com.torsarel.precheck.common.keychain.exceptions.AuthException

class AuthInterruption(val authException : AuthException, val action : RetryableAction)
