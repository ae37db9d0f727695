/*
 * Names the two step operations, populating the form and advancing, as RetryableAction values.
 */
package com.torsarel.precheck.steps

import com.torsarel.precheck.common.interfaces.RetryableAction

enum class StepRetryableAction : RetryableAction {
    POPULATE_FORM,
    ADVANCE
}
