/*
 * Realm-persisted record of one identity document, keyed by documentId, holding its text fields
 * plus raw image and biometric bytes.
 */
package com.torsarel.precheck.documents.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DocumentEntity : RealmObject() {
    @PrimaryKey
    var documentId: String? = null
    var documentType: String? = null
    var documentNumber: String? = null
    var nationality: String? = null
    var expiryDate: String? = null
    var imageData: ByteArray? = null
    var biometricData: ByteArray? = null
}
