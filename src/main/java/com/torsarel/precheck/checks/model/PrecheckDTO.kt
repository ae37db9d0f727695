/*
 * A check as returned by the server: applicant details, nested portrait image and document, plus
 * the id and audit fields required by ResourceDTOInterface.
 */
package com.torsarel.precheck.checks.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.torsarel.precheck.common.utilities.ResourceDTOInterface
import com.torsarel.precheck.documents.model.DocumentDTO
import com.torsarel.precheck.image.ImageDTO
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * JSON properties with no matching parameter are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PrecheckDTO(
    override var id: String,
    val requestId: String,
    val forename: String,
    val surname: String,
    val contactNumber: String,
    val email: String,
    val livenessPassed: Boolean,
    val shareCode: String?,
    val portraitImage: ImageDTO?,
    val rightToWorkDocument: DocumentDTO?,
    val biometricsSkipped: Boolean?,
    val dateOfBirth: LocalDate,
    override val createdAt: LocalDateTime,
    override val updatedAt: LocalDateTime,
    override val createdBy: String,
    override val updatedBy: String
): ResourceDTOInterface
