/*
 * Checks the message RequestExceptionMapper builds from a failed Retrofit call. message() wraps a
 * status code, a body and an HTTP reason in an HttpException and returns the mapped exception's
 * message. Every expected text is the status code and a dash, followed by either an app string or
 * text taken from the response.
 */
package com.torsarel.precheck.common.exceptions

import com.torsarel.precheck.AppTest
import com.torsarel.precheck.R
import com.torsarel.precheck.common.utilities.RequestExceptionMapper
import com.torsarel.precheck.startCandidateService
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response

class RequestExceptionTest : AppTest() {
    // RetrofitClient, which reads error bodies, takes its base URL once: the stand-in's start sets it.
    private val service = startCandidateService()

    @After
    fun stopService() = service.stop()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The message the app shows for a failed call answered with [code], [body] and [httpMessage]. */
    private fun message(code: Int, body: String, httpMessage: String = ""): String? {
        // OkHttp's Response.Builder will not build without a request, so a request URL is given.
        // Nothing ever calls it.
        val raw = okhttp3.Response.Builder().code(code).message(httpMessage).protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://127.0.0.1/checks").build()).build()
        // The body is labelled as JSON even when it is empty or HTML, so the mapper's handling of
        // unparsable bodies is what gets tested.
        val response = Response.error<Any>(ResponseBody.create(MediaType.parse("application/json"), body), raw)
        return RequestExceptionMapper.requestExceptionFromResponse(HttpException(response))?.message
    }

    /**
     * An error body with an error name and a description, the two fields these tests vary.
     */
    private fun error(error: String, description: String) = """{"error":"$error","error_description":"$description"}"""

    @Test
    fun tokenErrorsOf401AreExplainedAndOtherErrorsShowTheServerDescription() {
        // Only under 401 do the two token error names map to app strings. Any other name under
        // 401, and a token name under 403, shows the server's description.
        assertEquals("401 - " + string(R.string.token_invalid_error), message(401, error("TokenNotFoundException", "Unknown.")))
        assertEquals("401 - " + string(R.string.token_expired_error), message(401, error("TokenExpiredException", "Expired.")))
        assertEquals("401 - Signed out.", message(401, error("SessionException", "Signed out.")))
        assertEquals("403 - Expired.", message(403, error("TokenExpiredException", "Expired.")))
    }

    @Test
    fun withoutAnErrorBodyTheHttpMessageOrAGenericTextIsShown() {
        // With an empty body, the HTTP reason is shown. An HTML body with no reason falls back to
        // the generic server error string.
        assertEquals("502 - Bad Gateway", message(502, "", "Bad Gateway"))
        assertEquals("500 - " + string(R.string.generic_server_error), message(500, "<html></html>"))
    }
}
