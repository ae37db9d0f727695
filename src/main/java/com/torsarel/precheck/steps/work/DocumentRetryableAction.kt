/*
 * Declares SAVE_DOCUMENT as the only RetryableAction value for document work.
 */
package com.torsarel.precheck.steps.work

import com.torsarel.precheck.common.interfaces.RetryableAction

enum class DocumentRetryableAction : RetryableAction {
    SAVE_DOCUMENT,
}
