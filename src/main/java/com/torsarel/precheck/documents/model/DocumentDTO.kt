/*
 * Server representation of a saved document, carrying the id, audit timestamps and authors
 * required by ResourceDTOInterface alongside the document fields and its images.
 */
package com.torsarel.precheck.documents.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.torsarel.precheck.common.utilities.ResourceDTOInterface
import com.torsarel.precheck.image.ImageDTO

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Unknown JSON properties are skipped during deserialization rather than causing a failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class DocumentDTO(
    override var id: String,
    val documentType: String,
    val documentNumber: String?,
    val nationality: String?,
    val expirationDate: LocalDate?,
    val images: List<ImageDTO>,
    val biometricData: ByteArray?,
    override val createdAt: LocalDateTime,
    override val updatedAt: LocalDateTime,
    override val createdBy: String,
    override val updatedBy: String
) : ResourceDTOInterface
