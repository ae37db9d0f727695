/*
 * Server response for an uploaded image, holding its ID and audit fields. Unknown JSON properties
 * are ignored, so extra server fields do not break parsing.
 */
package com.torsarel.precheck.image

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.torsarel.precheck.common.utilities.ResourceDTOInterface
import java.time.LocalDateTime

@JsonIgnoreProperties(ignoreUnknown = true)
data class ImageDTO(
    override val id: String,
    override val createdAt: LocalDateTime,
    override val updatedAt: LocalDateTime,
    override val createdBy: String,
    override val updatedBy: String
    ): ResourceDTOInterface
