package com.torsarel.precheck.common.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Error response.
 *
 * @property error Error identifier
 * @property errorDescription Detailed error description
 */
data class JsonErrorResponse(
        @JsonProperty("error") val error: String,
        @JsonProperty("error_description") val errorDescription: String
)
