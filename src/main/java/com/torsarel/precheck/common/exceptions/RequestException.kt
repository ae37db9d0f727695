/*
 * Builds user-facing exceptions for failed requests, choosing a localized message by the kind of
 * failure: network I/O, anything unexpected, or an HTTP error response. The messages come from the
 * application's string resources, so PrecheckApplication.instance must exist before any factory
 * runs.
 */
package com.torsarel.precheck.common.exceptions

import android.util.Log
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.model.JsonErrorResponse
import com.torsarel.precheck.common.utilities.RetrofitClient
import retrofit2.Response
import java.io.IOException

class RequestException(message: String, exception: Throwable?) : RuntimeException(message, exception) {
    companion object {
        fun networkError(exception: IOException): RequestException {
            exception.printStackTrace()
            return RequestException(PrecheckApplication.instance.getString(R.string.network_error), exception)
        }

        fun unexpectedError(exception: Throwable): RequestException {
            exception.printStackTrace()
            return RequestException(PrecheckApplication.instance.getString(R.string.unexpected_error), exception)
        }

        fun httpError(url: String, response: Response<*>): RequestException {
            Log.e(TAG, "Http error for url: $url")
            // If the error body cannot be parsed, the failure is logged and handled like an absent
            // body, so the description falls back to the HTTP status message.
            val errorBody: JsonErrorResponse? = when (response.errorBody()) {
                null -> null
                else -> try {
                    RetrofitClient.getErrorBody(response)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            }

            // With no parsed body, an empty status message is replaced by the generic server error
            // string.
            val description = when (errorBody) {
                null -> {
                    (response.message().ifEmpty { PrecheckApplication.instance.getString(R.string.generic_server_error) })
                }

                else -> when (response.code()) {
                    // Only 401 responses map the two known error names to dedicated token
                    // messages; other names and other status codes use the server's description.
                    401 -> when (errorBody.error) {
                        "TokenNotFoundException" -> PrecheckApplication.instance.getString(R.string.token_invalid_error)
                        "TokenExpiredException" -> PrecheckApplication.instance.getString(R.string.token_expired_error)
                        else -> errorBody.errorDescription
                    }

                    else -> errorBody.errorDescription
                }
            }

            // Example: a 401 whose error is TokenExpiredException gives "401 - " followed by the
            // token-expired string, with no cause attached.
            return RequestException(
                "${response.code()} - $description",
                null
            )
        }
    }
}
