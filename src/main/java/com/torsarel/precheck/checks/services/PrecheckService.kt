/*
 * Declares a Retrofit endpoint that posts a new check with a guest-token header and suspends until
 * the created check is returned.
 */
package com.torsarel.precheck.checks.services

import com.torsarel.precheck.checks.model.NewCheckDTO
import com.torsarel.precheck.checks.model.PrecheckDTO
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PrecheckService {
    @POST(value = "checks")
    suspend fun createPrecheck(
        @Header("guest-token") guestToken: String,
        @Body precheck: NewCheckDTO
    ): PrecheckDTO
}
