/*
 * Names the retryable actions of the intro step; only CREATE_LOCAL_CHECK exists.
 */
package com.torsarel.precheck.steps.intro

import com.torsarel.precheck.common.interfaces.RetryableAction

enum class IntroRetryableAction : RetryableAction {
    CREATE_LOCAL_CHECK
}
