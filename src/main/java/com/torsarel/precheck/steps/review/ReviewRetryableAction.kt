/*
 * Names the one retryable review action: ADVANCE.
 */
package com.torsarel.precheck.steps.review

import com.torsarel.precheck.common.interfaces.RetryableAction

enum class ReviewRetryableAction : RetryableAction {
  ADVANCE
}
