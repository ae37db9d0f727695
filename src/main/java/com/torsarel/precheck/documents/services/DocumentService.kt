/*
 * Retrofit declaration for creating a document: a NewDocumentDTO is POSTed to the documents
 * endpoint with the guest token header, and the stored DocumentDTO comes back.
 */
package com.torsarel.precheck.documents.services

import com.torsarel.precheck.documents.model.DocumentDTO
import com.torsarel.precheck.documents.model.NewDocumentDTO

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit interface for [DocumentDTO]
 */
interface DocumentService {
    @POST("documents")
    suspend fun createDocument(
        @Header("guest-token") guestToken: String,
        @Body document: NewDocumentDTO
    ): DocumentDTO
}
