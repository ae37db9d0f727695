/*
 * Base class for document step view models that picks a string resource naming the current
 * document's type, found in Realm by currentDocumentId; instructionSubstituteText starts with the
 * default text.
 */
package com.torsarel.precheck.steps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsarel.precheck.R
import com.torsarel.precheck.documents.entities.DocumentEntity
import io.realm.Realm
import java.util.Locale

abstract class PrecheckDocumentStepComponentViewModel : ViewModel(),
    PrecheckStepComponentViewModel {
    var currentDocumentId: String? = null

    val instructionSubstituteText = MutableLiveData(R.string.document_realm_default)

    protected fun getDocTypeText(realm: Realm): Int {
        val document =
            realm.where(DocumentEntity::class.java)
                .equalTo("documentId", currentDocumentId!!)
                .findFirst()
        // Matching ignores case, so "passport" also gives the passport text, and a null type falls
        // to the default. currentDocumentId and the found document must both be non-null, or the
        // !! throws.
        return when (document!!.documentType?.uppercase(Locale.ROOT)) {
            "PASSPORT" -> {
                R.string.document_realm_passport
            }

            "IRISH_PASSPORT_CARD" -> {
                R.string.document_realm_passport_card
            }

            else -> {
                R.string.document_realm_default
            }
        }
    }
}
