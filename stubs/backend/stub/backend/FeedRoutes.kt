// Part of the stand-in backend (see StubBackend.kt): The feed, events of one type, the filter and favourites.
package stub.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** Favourites: an event's "favoriteUserIds" holds the users who marked it; only the signed-in user may change theirs. */
fun StubBackend.feedRoutes() {
    route("POST", "/api/v1/events/favorite") {
        val user = body.str("user_id")?.toIntOrNull() ?: body.int("user_id")
        val eventId = body.int("event_id")
        when {
            user == null || user != userOf(request) -> error(401, "Не авторизован")
            !setFavorite(eventId, user, true) -> error(404, "Событие не найдено")
            else -> status(200)
        }
    }
    route("DELETE", "/api/v1/events/favorite/{user_id}/{event_id}") {
        val user = path("user_id").toIntOrNull()
        when {
            user == null || user != userOf(request) -> error(401, "Не авторизован")
            !setFavorite(path("event_id").toIntOrNull(), user, false) -> error(404, "Событие не найдено")
            else -> status(200)
        }
    }
    route("GET", "/api/v1/events/favorite/{user_id}") {
        val user = path("user_id").toIntOrNull()
        if (user == null || user != userOf(request)) return@route error(401, "Не авторизован")
        json(JsonArray(list("events").filter { e -> e["favoriteUserIds"]!!.jsonArray.any { it == JsonPrimitive(user) } }
            .map { e ->
                JsonObject(mapOf("event_address" to (e["eventAddress"] ?: JsonObject(emptyMap())), "event_id" to e["eventId"]!!,
                    "event_name" to e["eventName"]!!, "event_type_name" to e["eventType"]!!, "event_photo" to e["avatarUrl"]!!,
                    "is_finished" to e["isFinished"]!!, "start_time" to e["startTime"]!!,
                    "is_deleted" to (e["isDeleted"] ?: JsonPrimitive(false)),
                    "is_presence_of_alcohol" to e["isPresenceOfAlcohol"]!!))
            }))
    }
}

/** Adds or removes [user] in the favourites of event [eventId]; false when there is no such event. */
private fun StubBackend.setFavorite(eventId: Int?, user: Int, on: Boolean): Boolean {
    val events = list("events")
    val i = events.indexOfFirst { it.int("eventId") == eventId }
    if (i < 0) return false
    val ids = events[i]["favoriteUserIds"]!!.jsonArray.filter { it != JsonPrimitive(user) }
    events[i] = events[i].with("favoriteUserIds" to if (on) ids + JsonPrimitive(user) else ids)
    return true
}

/**
 * The search's text, time-of-day, 18+ and distance filters (the rest is in [searchEvents]): text is found in the
 * name or description, partsOfDay lists MORNING (6-12), AFTERNOON (12-18), EVENING (18-24), NIGHT (0-6) of the start.
 */
fun searchMatches(call: Call, e: JsonObject): Boolean {
    val text = call.query("text")?.lowercase()
    val hour = e.str("startTime")?.substring(11, 13)?.toInt() ?: 0
    val parts = call.queries("partsOfDay").flatMap { it.split(",") }.filter { it.isNotBlank() }
    val point = distanceOf(call, e)
    return (text == null || listOf("eventName", "description").any { e.str(it)?.lowercase()?.contains(text) == true }) &&
        (parts.isEmpty() || parts.any { hour / 6 == listOf("NIGHT", "MORNING", "AFTERNOON", "EVENING").indexOf(it.trim()) }) &&
        (call.query("isEighteenYearLimit")?.toBoolean()?.let { e["isEighteenYearLimit"] == JsonPrimitive(it) } ?: true) &&
        (call.query("distanceInMeters")?.toDoubleOrNull()?.let { point != null && point <= it } ?: true)
}

/** The search's sort: DATE by start, DISTANCE from longitude/latitude, ALCOHOL events with alcohol first. */
fun searchSorted(call: Call, found: List<JsonObject>): List<JsonObject> = when (call.query("sort")) {
    "DISTANCE" -> found.sortedBy { distanceOf(call, it) ?: Double.MAX_VALUE }
    "ALCOHOL" -> found.sortedByDescending { it["isPresenceOfAlcohol"] == JsonPrimitive(true) }
    null -> found
    else -> found.sortedBy { it.str("startTime") }
}

/** Metres from the query's longitude/latitude to the event, or null without a point. */
private fun distanceOf(call: Call, e: JsonObject): Double? {
    val lat = call.query("latitude")?.toDoubleOrNull() ?: return null
    val lon = call.query("longitude")?.toDoubleOrNull() ?: return null
    val a = e["eventAddress"]?.jsonObject ?: return null
    val eLat = (a["event_latitude"] as? JsonPrimitive)?.content?.toDoubleOrNull() ?: return null
    val eLon = (a["event_longitude"] as? JsonPrimitive)?.content?.toDoubleOrNull() ?: return null
    val dLat = Math.toRadians(eLat - lat)
    val dLon = Math.toRadians(eLon - lon)
    val h = Math.sin(dLat / 2).let { it * it } +
        Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(eLat)) * Math.sin(dLon / 2).let { it * it }
    return 2 * 6_371_000 * Math.asin(Math.sqrt(h))
}
