/*
 * Lists the right-to-work document kinds, each with a fixed English label and a string resource id
 * for the same kind.
 */
package com.torsarel.precheck.steps.work

import com.torsarel.precheck.R

/**
 * displayName is a literal in code, so it stays English; resourceDisplayName is an id that has to
 * be looked up through Android resources to get text, which can vary by locale.
 */
enum class RightToWorkDocumentType(val displayName: String, val resourceDisplayName: Int) {
    SHARE_CODE("Share Code", R.string.doctype_share_code),
    PASSPORT("Passport", R.string.doctype_passport),
    IRISH_PASSPORT_CARD("Irish Passport Card", R.string.doctype_irish_passport_card),
    BIRTH_CERTIFICATE("Birth or Adoption certificate", R.string.doctype_birth_adoption),
    CERTIFICATE_OF_REGISTRATION("Certificate of Reg. or Naturalisation", R.string.doctype_cert_reg),
    PASSPORT_WITH_VISA_ENDORSEMENT("Passport with visa endorsement", R.string.doctype_passport_visa),
    UK_HOME_OFFICE_DOCUMENT("UK Home Office document", R.string.doctype_uk_home_office);
}
