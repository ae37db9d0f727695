/*
 * Stand-in for the candidate service that the app talks to (RetrofitClient), written for this
 * project because the real service can't be had here. A small HTTP server on 127.0.0.1 with only
 * the endpoints the app calls, each authorised by the `guest-token` header:
 *   GET  requests/current  the request that the token names
 *   POST images           multipart: part `resourceDTO` (JSON) and part `file` (image/jpeg)
 *   POST documents        a NewDocumentDTO; its `images` are ids that `POST images` gave
 *   POST checks           a NewCheckDTO; stores the check and marks the request COMPLETED
 *   GET  stand-in/stored  everything stored so far, so a run can check what the app sent
 * Requests come from a JSON file given at start: an array of objects with `token`, `id`,
 * `candidateName`, `candidateEmail`, `candidateContactNumber`, `requesterName`, `requesterEmail`,
 * `requesterContactNumber`, `requestStatus` and optionally `createdAt` (ISO date-time; now when
 * left out). A request is expired two weeks after it was created. Errors are JSON bodies with
 * `error` and `error_description`: 401 TokenNotFoundException / TokenExpiredException, 400 for a
 * body it can't read.
 *
 * Start: CandidateServiceStandInKt <requests.json> [port] (see README.md).
 */
package candidateservice.standin

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID

class CandidateRequest(
    val token: String,
    val id: String,
    val candidateName: String,
    val candidateEmail: String?,
    val candidateContactNumber: String?,
    val requesterName: String,
    val requesterEmail: String,
    val requesterContactNumber: String,
    var requestStatus: String,
    var checkId: String? = null,
    var completedAt: LocalDateTime? = null,
    val createdAt: LocalDateTime = LocalDateTime.now(),
    var updatedAt: LocalDateTime = createdAt,
    val createdBy: String = "candidate-service",
    var updatedBy: String = "candidate-service",
)

class Image(
    val id: String,
    val contentType: String?,
    val data: ByteArray,
    val createdBy: String,
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val updatedAt: LocalDateTime = createdAt,
    val updatedBy: String = createdBy,
)

class NewDocument(
    val documentType: String,
    val images: List<String> = emptyList(),
    val biometricData: ByteArray? = null,
    val documentNumber: String? = null,
    val nationality: String? = null,
    val expirationDate: LocalDate? = null,
)

class Document(
    val id: String,
    val documentType: String,
    val documentNumber: String?,
    val nationality: String?,
    val expirationDate: LocalDate?,
    val images: List<Image>,
    val biometricData: ByteArray?,
    val createdBy: String,
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val updatedAt: LocalDateTime = createdAt,
    val updatedBy: String = createdBy,
)

class NewCheck(
    val requestId: String,
    val forename: String,
    val surname: String,
    val contactNumber: String,
    val email: String,
    val livenessPassed: Boolean,
    val dateOfBirth: LocalDate,
    val shareCode: String? = null,
    val portraitImage: String? = null,
    val rightToWorkDocument: String? = null,
    val biometricsSkipped: Boolean? = null,
)

class Check(
    val id: String,
    val requestId: String,
    val forename: String,
    val surname: String,
    val contactNumber: String,
    val email: String,
    val livenessPassed: Boolean,
    val shareCode: String?,
    val portraitImage: Image?,
    val rightToWorkDocument: Document?,
    val biometricsSkipped: Boolean?,
    val dateOfBirth: LocalDate,
    val createdBy: String,
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val updatedAt: LocalDateTime = createdAt,
    val updatedBy: String = createdBy,
)

private class ServiceError(val status: Int, val error: String, val description: String) : Exception(description)

class CandidateServiceStandIn(requests: List<CandidateRequest>, port: Int = 0) {
    private val mapper: ObjectMapper = jacksonObjectMapper().registerModule(JavaTimeModule())
    private val requests = requests.associateBy { it.token }
    val images = mutableMapOf<String, Image>()
    val documents = mutableMapOf<String, Document>()
    val checks = mutableMapOf<String, Check>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The base URL the app's RESOURCE_SERVER_URL setting takes. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                val body = synchronized(this) { handle(exchange) }
                respond(exchange, 200, body)
            } catch (e: ServiceError) {
                respond(exchange, e.status, mapOf("error" to e.error, "error_description" to e.description))
            } catch (e: Exception) {
                respond(exchange, 400, mapOf("error" to "BadRequest", "error_description" to (e.message ?: e.toString())))
            }
        }
    }

    fun start(): CandidateServiceStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange): Any {
        val route = exchange.requestMethod + " " + exchange.requestURI.path
        if (route == "GET /stand-in/stored") {
            return mapOf("requests" to requests.values, "images" to images, "documents" to documents, "checks" to checks)
        }
        val request = authorise(exchange.requestHeaders.getFirst("guest-token"))
        val guest = "guest:" + request.token
        return when (route) {
            "GET /requests/current" -> request
            "POST /images" -> {
                val parts = multipart(exchange)
                val file = parts["file"] ?: throw ServiceError(400, "BadRequest", "The file part is missing.")
                parts["resourceDTO"] ?: throw ServiceError(400, "BadRequest", "The resourceDTO part is missing.")
                Image(UUID.randomUUID().toString(), file.first, file.second, guest).also { images[it.id] = it }
            }
            "POST /documents" -> {
                val new = mapper.readValue<NewDocument>(exchange.requestBody)
                val documentImages = new.images.map { images[it] ?: throw ServiceError(400, "BadRequest", "Unknown image $it.") }
                Document(UUID.randomUUID().toString(), new.documentType, new.documentNumber, new.nationality,
                    new.expirationDate, documentImages, new.biometricData, guest).also { documents[it.id] = it }
            }
            "POST /checks" -> {
                val new = mapper.readValue<NewCheck>(exchange.requestBody)
                if (new.requestId != request.id) throw ServiceError(400, "BadRequest", "The check is not for this request.")
                if (request.requestStatus != "REQUESTED") throw ServiceError(400, "BadRequest", "Request has already been completed.")
                val portrait = new.portraitImage?.let { images[it] ?: throw ServiceError(400, "BadRequest", "Unknown image $it.") }
                val document = new.rightToWorkDocument?.let { documents[it] ?: throw ServiceError(400, "BadRequest", "Unknown document $it.") }
                val check = Check(UUID.randomUUID().toString(), new.requestId, new.forename, new.surname, new.contactNumber,
                    new.email, new.livenessPassed, new.shareCode, portrait, document, new.biometricsSkipped, new.dateOfBirth, guest)
                checks[check.id] = check
                request.requestStatus = "COMPLETED"
                request.checkId = check.id
                request.completedAt = check.createdAt
                request.updatedAt = check.createdAt
                check
            }
            else -> throw ServiceError(404, "NotFound", "No endpoint $route.")
        }
    }

    private fun authorise(token: String?): CandidateRequest {
        val request = requests[token] ?: throw ServiceError(401, "TokenNotFoundException", "The guest token is not known.")
        if (request.createdAt.plusWeeks(2).isBefore(LocalDateTime.now())) {
            throw ServiceError(401, "TokenExpiredException", "The guest token has expired.")
        }
        return request
    }

    /** Reads a multipart/form-data body into part name to (content type, bytes). */
    private fun multipart(exchange: HttpExchange): Map<String, Pair<String?, ByteArray>> {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1)
            ?: throw ServiceError(400, "BadRequest", "Not a multipart body.")
        val body = exchange.requestBody.readBytes()
        val text = String(body, Charsets.ISO_8859_1)
        val parts = mutableMapOf<String, Pair<String?, ByteArray>>()
        for (section in text.split("--$boundary").drop(1)) {
            val headerEnd = section.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val headers = section.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
            val contentType = Regex("(?i)content-type: *([^\r\n]+)").find(headers)?.groupValues?.get(1)
            val content = section.substring(headerEnd + 4).removeSuffix("\r\n")
            parts[name] = contentType to content.toByteArray(Charsets.ISO_8859_1)
        }
        return parts
    }

    private fun respond(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        fun fromFile(file: File, port: Int = 0): CandidateServiceStandIn =
            CandidateServiceStandIn(jacksonObjectMapper().registerModule(JavaTimeModule()).readValue(file), port)
    }
}

fun main(args: Array<String>) {
    val service = CandidateServiceStandIn.fromFile(File(args[0]), args.getOrNull(1)?.toInt() ?: 8080).start()
    println("Candidate service stand-in listening on ${service.url}")
}
