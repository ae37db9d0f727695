/*
 * A Realm-stored copy of a check's applicant details, portrait bytes and right-to-work document,
 * keyed by checkId.
 */
package com.torsarel.precheck.checks.entities

import com.torsarel.precheck.documents.entities.DocumentEntity
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs subclasses of RealmObject to be open.
 */
open class PrecheckEntity : RealmObject() {
    @PrimaryKey
    var checkId: String? = null
    var forename: String? = null
    var surname: String? = null
    var contactNumber: String? = null
    var email: String? = null
    /**
     * Held as a String, unlike the LocalDate used in the check DTOs.
     */
    var dob: String? = null
    var livenessPassed: Boolean? = null
    var portraitImageData: ByteArray? = null
    var rightToWorkDocument: DocumentEntity? = null
    var shareCode: String? = null
    var biometricsSkipped: Boolean? = null
}
