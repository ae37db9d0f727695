/*
 * Payload for creating a check. The constructor takes the required fields, and the optional ones
 * are assigned afterwards.
 */
package com.torsarel.precheck.checks.model

import java.time.LocalDate

class NewCheckDTO(
    var requestId: String,
    var forename: String,
    var surname: String,
    var contactNumber: String,
    var email: String,
    val livenessPassed: Boolean,
    var dateOfBirth: LocalDate
) {
    var shareCode: String? = null
    /**
     * Plain Strings here, whereas PrecheckDTO returns the image and document as nested DTOs.
     */
    var portraitImage: String? = null
    var rightToWorkDocument: String? = null
    var biometricsSkipped: Boolean? = null
}
