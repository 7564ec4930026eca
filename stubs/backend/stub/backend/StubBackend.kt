// Stand-in for the app's backend (https://backend.example, which can't be had here): a small working replacement
// written from the app's Retrofit interfaces. It keeps its state in memory, starts from stubs/backend/seed.json,
// and serves HTTP on 127.0.0.1 through okhttp's MockWebServer. Each area's endpoints live in a file of their own.
package stub.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress

class StubBackend(seed: File = File(System.getProperty("stub.seed", "stubs/backend/seed.json"))) : Dispatcher() {

    /** The whole state: one list of JSON objects per collection ("types", "users", "events", ...). */
    val store: MutableMap<String, MutableList<JsonObject>> =
        Json.parseToJsonElement(seed.readText()).jsonObject
            .mapValuesTo(mutableMapOf()) { (_, v) -> v.jsonArray.map { it.jsonObject }.toMutableList() }

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: Call.() -> MockResponse)

    private val routes = mutableListOf<Route>()

    /** "METHOD path?query" of every request served, oldest first. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        eventRoutes()
        authRoutes()
        feedRoutes()
        createRoutes()
        detailRoutes()
        chatRoutes()
        profileRoutes()
        participantRoutes()
        mapRoutes()
    }

    fun route(method: String, path: String, handler: Call.() -> MockResponse) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)"))
        routes += Route(method, pattern, names, handler)
    }

    private val faults = mutableListOf<Pair<String, Int>>()

    /** The next request that starts with [request] ("METHOD /path") is answered with [code] and an error body. */
    fun failNext(request: String, code: Int = 500) {
        faults += request to code
    }

    fun list(name: String): MutableList<JsonObject> = store.getOrPut(name) { mutableListOf() }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        requests += "${request.method} ${url.encodedPath}${url.encodedQuery?.let { "?$it" } ?: ""}"
        val path = url.encodedPath
        faults.firstOrNull { requests.last().startsWith(it.first) }?.let { faults.remove(it); return error(it.second, "stub fault") }
        for (r in routes) {
            val m = r.pattern.matchEntire(path) ?: continue
            if (r.method != request.method) continue
            val params = r.names.zip(m.groupValues.drop(1)).toMap()
            return synchronized(this) { r.handler(Call(request, params)) }
        }
        return status(404)
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    fun start(port: Int = 0): MockWebServer =
        MockWebServer().also { it.dispatcher = this; it.start(InetAddress.getByName("127.0.0.1"), port) }

    companion object {
        /** Runs the stub alone until stopped: port from -Dstub.port (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubBackend().start(System.getProperty("stub.port", "8080").toInt())
            println("stub backend on ${server.url("/")}")
            // MockWebServer keeps every request it records: drain them so a long run holds none.
            while (true) server.takeRequest()
        }
    }
}

class Call(val request: RecordedRequest, val params: Map<String, String>) {
    private val url = request.requestUrl!!
    fun query(name: String): String? = url.queryParameter(name)
    fun queries(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun path(name: String): String = java.net.URLDecoder.decode(params.getValue(name), "UTF-8")
    val body: JsonObject by lazy { Json.parseToJsonElement(request.body.readUtf8().ifEmpty { "{}" }).jsonObject }
}

fun json(body: JsonElement, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

fun status(code: Int): MockResponse = MockResponse().setResponseCode(code)

/** The app's error body: {error_message[], status, time}. */
fun error(code: Int, message: String): MockResponse = json(
    JsonObject(mapOf("error_message" to JsonArray(listOf(JsonPrimitive(message))), "status" to JsonPrimitive(code.toString()),
        "time" to JsonPrimitive(java.time.Instant.now().toString()))), code)

fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.content?.toIntOrNull()
fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(this + pairs.associate { (k, v) -> k to v.toJson() })

fun Any?.toJson(): JsonElement = when (this) {
    null -> kotlinx.serialization.json.JsonNull
    is JsonElement -> this
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is List<*> -> JsonArray(map { it.toJson() })
    else -> JsonPrimitive(toString())
}
