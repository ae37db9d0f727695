package com.torsarel.precheck.common.utilities

import java.time.LocalDateTime

/**
 * Common shape for server resources: an id plus non-null audit fields, with timestamps as
 * LocalDateTime.
 */
interface ResourceDTOInterface {
    val id: String

    // Audited Fields
    /** User Identifier that created the resource. */
    val createdBy: String
    /** The datetime the resource was created. */
    val createdAt: LocalDateTime
    /** User Identifier that last updated the resource. */
    val updatedBy: String
    /** The datetime the resource was last updated. */
    val updatedAt: LocalDateTime
}
