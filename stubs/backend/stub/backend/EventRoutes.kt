// Part of the stand-in backend (see StubBackend.kt): event types and the event search.
package stub.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray

/** Event types and the event search that the feed, filter and onboarding read. */
fun StubBackend.eventRoutes() {
    route("GET", "/api/v1/event/type/info") {
        json(JsonArray(list("types").map { JsonObject(it.filterKeys { k -> k == "id" || k == "type_name" }) }))
    }
    route("GET", "/api/v1/event/type/circle") {
        json(JsonArray(list("types").map { it.with("animation_json" to it["animation"].toString()) }))
    }
    route("GET", "/api/v1/events/search") {
        val found = searchEvents(this)
        val size = query("size")?.toInt() ?: 20
        val page = query("page")?.toInt() ?: 0
        val content = found.drop(page * size).take(size).map { contentOf(it, userOf(request)) }
        json(JsonObject(mapOf("content" to JsonArray(content),
            "metadata" to JsonObject(mapOf("page" to JsonPrimitive(page), "size" to JsonPrimitive(size),
                "totalElements" to JsonPrimitive(found.size))))))
    }
    route("GET", "/api/v1/events/search/quantity") {
        json(JsonObject(mapOf("event_quantity" to JsonPrimitive(searchEvents(this).size))))
    }
}

/** The events that match the search's type ids and filters, sorted as asked. */
fun StubBackend.searchEvents(call: Call): List<JsonObject> {
    val types = call.queries("eventTypeId").map { it.toInt() }
    fun flag(name: String) = call.query(name)?.toBoolean()
    return list("events").filter { e ->
        (types.isEmpty() || e.int("eventTypeId") in types) &&
            (flag("isPresenceOfAlcohol")?.let { e["isPresenceOfAlcohol"] == JsonPrimitive(it) } ?: true) &&
            (flag("isFree")?.let { e["isFree"] == JsonPrimitive(it) } ?: true) &&
            (flag("isFinished")?.let { e["isFinished"] == JsonPrimitive(it) } ?: true) &&
            (call.query("startDate")?.let { (e.str("startTime") ?: "") >= it } ?: true) &&
            (call.query("endDate")?.let { (e.str("startTime") ?: "") <= it + "T23:59:59" } ?: true) &&
            (call.query("numberOfParticipantsMin")?.let { e["participants"]!!.jsonArray.size >= it.toInt() } ?: true) &&
            (call.query("numberOfParticipantsMax")?.let { e["participants"]!!.jsonArray.size <= it.toInt() } ?: true) &&
            searchMatches(call, e)
    }.let { found -> searchSorted(call, found) }
}

/** An event as the search's ContentDto reads it, with the caller's favourite mark. */
fun contentOf(e: JsonObject, userId: Int?): JsonObject = e.with(
    "favoriteEvent" to (userId != null && e["favoriteUserIds"]!!.jsonArray.any { it == JsonPrimitive(userId) }))

/** The signed-in user of a request: its bearer token is "access-<user id>". */
fun userOf(request: okhttp3.mockwebserver.RecordedRequest): Int? =
    request.getHeader("Authorization")?.substringAfter("access-", "")?.toIntOrNull()
