package com.torsarel.precheck.documents.model

import java.time.LocalDate

/**
 * Document request used to save a new document for a guest.
 */
class NewDocumentDTO(val documentType: String) {
    /**
     * Defaults to an empty list, so a request can be sent without any images.
     */
    var images: List<String> = emptyList()
    var biometricData: ByteArray? = null
    var documentNumber: String? = null
    var nationality: String? = null
    var expirationDate: LocalDate? = null
}
