/*
 * Turns a failed Retrofit call's throwable into a RequestException: HTTP errors carry the request
 * URL and response, I/O failures become network errors, and anything else yields null for the
 * caller to handle.
 */
package com.torsarel.precheck.common.utilities

import android.util.Log
import com.torsarel.precheck.common.exceptions.RequestException
import com.torsarel.precheck.common.extensions.TAG
import java.io.IOException
import retrofit2.HttpException

class RequestExceptionMapper {

    companion object {
        fun requestExceptionFromResponse(throwable: Throwable): RequestException? {
            Log.d(TAG, "Getting request exception from response.")

            val requestException: RequestException
            if (throwable is HttpException) {
                Log.d(TAG, "The exception was a HttpException with code ${throwable.code()}")
                val response = throwable.response()!!
                // The URL of the request that got the error response is passed along with that
                // response.
                val error = response.raw().request().url().toString()

                requestException = RequestException.httpError(error, response)
            } else if (throwable is IOException) {
                Log.d(TAG, "Request was an IO exception.")
                requestException = RequestException.networkError(throwable)
            } else {
                Log.d(TAG, "Request was something else entirely, don't map it.")
                // Other throwables are not mapped; the null return leaves them to the caller.
                return null
            }

            return requestException
        }
    }
}
