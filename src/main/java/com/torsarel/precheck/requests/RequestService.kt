/*
 * Retrofit API that fetches the current request, sending the guest token as a header.
 */
package com.torsarel.precheck.requests

import retrofit2.http.GET
import retrofit2.http.Header

interface RequestService {
    @GET("requests/current")
    suspend fun getRequest(@Header("guest-token") guestToken: String): RequestDTO
}
