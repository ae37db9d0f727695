/*
 * Holds one shared Retrofit instance and hands out the app's service interfaces built from it,
 * plus a helper that parses a failed response's error body. All services and the error parser use
 * the same Jackson mapper, so request bodies, responses and error bodies are converted the same
 * way.
 */
package com.torsarel.precheck.common.utilities

import android.util.Log
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.torsarel.precheck.BuildConfig
import com.torsarel.precheck.checks.services.PrecheckService
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.model.JsonErrorResponse
import com.torsarel.precheck.documents.services.DocumentService
import com.torsarel.precheck.image.ImageService
import com.torsarel.precheck.requests.RequestService
import java.io.IOException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object RetrofitClient {
    private val retrofit: Retrofit =
        Retrofit.Builder()
            // The system property RESOURCE_SERVER_URL, when set, points the app at another server.
            .baseUrl(System.getProperty("RESOURCE_SERVER_URL") ?: BuildConfig.RESOURCE_SERVER_URL)
            .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper().registerModule(JavaTimeModule())))
            .build()

    /**
     * Each service is created on first access and then reused.
     */
    val requestService: RequestService by lazy {
        retrofit.create(RequestService::class.java)
    }
    val precheckService: PrecheckService by lazy {
        retrofit.create(PrecheckService::class.java)
    }
    val documentService: DocumentService by lazy {
        retrofit.create(DocumentService::class.java)
    }
    val imageService: ImageService by lazy {
        retrofit.create(ImageService::class.java)
    }

    @Throws(IOException::class)
    fun <T> getErrorBody(response: Response<T>): JsonErrorResponse? {
        Log.d(TAG, "Extracting json error response from response body.")

        if (response.errorBody() == null) {
            Log.d(TAG, "No json error response found in body.")
            return null
        }

        // Parses the error body as JsonErrorResponse; an unreadable body surfaces as the declared
        // IOException.
        return retrofit
            .responseBodyConverter<JsonErrorResponse>(
                JsonErrorResponse::class.java,
                arrayOfNulls(0)
            )
            .convert(response.errorBody()!!)
    }
}
