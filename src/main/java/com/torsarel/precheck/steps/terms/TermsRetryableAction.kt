/*
 * Defines ADVANCE as the terms step's only retryable action.
 */
package com.torsarel.precheck.steps.terms

import com.torsarel.precheck.common.interfaces.RetryableAction

enum class TermsRetryableAction : RetryableAction {
  ADVANCE
}
