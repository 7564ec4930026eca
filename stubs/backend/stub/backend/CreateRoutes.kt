// Part of the stand-in backend (see StubBackend.kt): Event types for creating, tags, and creating and editing events.
package stub.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The largest event photo the stub takes, in bytes; a larger one gets 413. */
const val MAX_AVATAR_BYTES = 256 * 1024

/**
 * Event types with their card animations, tags per type, photo uploads, and events created and edited. A created
 * event goes into list("events") in the shape the search returns (see EventRoutes.kt), plus the fields the edit
 * form reads back: tagIds, invitedUserIds, contacts, isEighteenYearLimit, isSendByInterests, isShowInSearch.
 */
fun StubBackend.createRoutes() {
    route("GET", "/api/v1/event/type/rectangle") {
        json(JsonArray(list("types").map {
            JsonObject(mapOf("id" to it["id"]!!, "type_name" to it["type_name"]!!,
                "animation_json" to JsonPrimitive(it["animation"].toString())))
        }))
    }
    route("GET", "/api/v1/tags/{type}") {
        json(JsonArray(list("tags").filter { it.int("event_type_id") == path("type").toInt() }.map(::tagOf)))
    }
    route("POST", "/api/v1/events/avatars") {
        val size = body["avatar_data"]?.jsonArray?.size ?: return@route error(400, "no avatar_data")
        if (size > MAX_AVATAR_BYTES) return@route error(413, "photo too large")
        val name = "avatar-${list("avatars").size + 1}.jpeg"
        list("avatars") += JsonObject(mapOf("unique_file_name" to JsonPrimitive(name), "size" to JsonPrimitive(size),
            "content_type" to (body["avatar_content_type"] ?: JsonNull)))
        json(JsonObject(mapOf("unique_file_name" to JsonPrimitive(name))))
    }
    route("POST", "/api/v1/events") {
        val b = body
        val name = b.str("event_name") ?: return@route error(400, "no event_name")
        if (list("events").any { it.str("eventName") == name }) return@route error(409, "event name exists")
        val typeId = b.int("event_type_id")!!
        val organizerId = b.int("organizer_id")!!
        val id = (list("events").maxOfOrNull { it.int("eventId") ?: 0 } ?: 0) + 1
        val tagIds = b["event_tag_ids"]!!.jsonArray.map { it.jsonPrimitive.content.toInt() } +
            newTags(typeId, b["new_event_tags_names"]!!.jsonArray.map { it.jsonPrimitive.content })
        val event = JsonObject(mapOf(
            "eventId" to JsonPrimitive(id), "eventName" to JsonPrimitive(name), "eventTypeId" to JsonPrimitive(typeId),
            "eventType" to (list("types").firstOrNull { it.int("id") == typeId }?.get("type_name") ?: JsonNull),
            "organizerId" to JsonPrimitive(organizerId),
            "organizerUsername" to (list("users").firstOrNull { it.int("user_id") == organizerId }?.get("username") ?: JsonNull),
            "avatarUrl" to b["avatars_for_adding"]!!, "isPrivate" to b["is_private"]!!,
            "startTime" to b["start_time"]!!, "endTime" to b["end_time"]!!, "isFinished" to JsonPrimitive(false),
            "description" to b["description"]!!, "isPresenceOfAlcohol" to b["has_alcohol"]!!, "isFree" to b["is_free"]!!,
            "participants" to JsonArray(emptyList()), "favoriteUserIds" to JsonArray(emptyList()),
            "eventAddress" to searchAddressOf(b["event_address"]!!.jsonObject),
            "tagIds" to tagIds.toJson(), "invitedUserIds" to b["invited_user_ids"]!!, "contacts" to b["contact_info"]!!,
            "isEighteenYearLimit" to b["is_eighteen_year_limit"]!!, "isSendByInterests" to b["send_to_all_users_by_interests"]!!,
            "isShowInSearch" to b["show_event_in_search"]!!, "timeZone" to b["time_zone"]!!,
        ))
        list("events") += event
        json(responseOf(event))
    }
    route("GET", "/api/v1/events/update/{event}/{organizer}") {
        val e = list("events").firstOrNull { it.int("eventId") == path("event").toInt() }
            ?: return@route error(404, "event not found")
        if (e.int("organizerId") != path("organizer").toIntOrNull()) return@route error(403, "not the organizer")
        json(editOf(e))
    }
    route("PATCH", "/api/v1/events/update") {
        val b = body
        val i = list("events").indexOfFirst { it.int("eventId") == b.int("event_id") }
        if (i < 0) return@route error(404, "event not found")
        val e = list("events")[i]
        if (e.int("organizerId") != b.int("organizer_id")) return@route error(403, "not the organizer")
        val name = b.str("name")!!
        if (list("events").any { it.str("eventName") == name && it !== e }) return@route error(409, "event name exists")
        fun ints(key: String) = b[key]!!.jsonArray.map { it.jsonPrimitive.content.toInt() }
        val typeId = b.int("event_type_id")!!
        val tagIds = (e["tagIds"]?.jsonArray.orEmpty().map { it.jsonPrimitive.int() } - ints("tag_ids_for_deleting").toSet()) +
            ints("tag_ids_for_adding") + newTags(typeId, b["new_tags"]!!.jsonArray.map { it.jsonPrimitive.content })
        val invited = (e["invitedUserIds"]?.jsonArray.orEmpty().map { it.jsonPrimitive.int() } -
            ints("participant_ids_for_deleting").toSet()) + ints("participant_ids_for_adding")
        val avatars = e["avatarUrl"]!!.jsonArray.map { it.jsonPrimitive.content } -
            b["avatars_for_deleting"]!!.jsonArray.map { it.jsonPrimitive.content }.toSet() +
            b["avatars_for_adding"]!!.jsonArray.map { it.jsonPrimitive.content }
        val updated = e.with(
            "eventName" to name, "description" to b["description"], "startTime" to b["event_start_date_time"],
            "endTime" to b["event_end_date_time"], "isPrivate" to b["is_private"], "isPresenceOfAlcohol" to b["has_alcohol"],
            "isFree" to b["is_free"], "eventAddress" to searchAddressOf(b["address_dto"]!!.jsonObject),
            "tagIds" to tagIds.distinct(), "invitedUserIds" to invited.distinct(), "avatarUrl" to avatars,
            "contacts" to b["event_contact_info"], "isEighteenYearLimit" to b["is_eighteen_year_limit"],
            "isSendByInterests" to b["is_send_by_interests"], "isShowInSearch" to b["is_show_in_search"],
            "timeZone" to b["timezone"],
        )
        list("events")[i] = updated
        json(responseOf(updated).with("organizer_id" to updated["organizerId"]))
    }
    route("GET", "/api/v1/location/autocomplete") {
        val words = query("partial_address").orEmpty().lowercase().split(Regex("[\\s,.]+")).filter { it.isNotBlank() }
        val found = list("addresses").filter { a ->
            val text = listOf("city", "street_type", "street", "house").joinToString(" ") { a.str(it).orEmpty() }.lowercase()
            words.all { it in text }
        }.take(query("result_amount")?.toInt() ?: 10)
        json(JsonObject(mapOf("data" to JsonArray(found.map(::addressDtoOf)), "status" to JsonPrimitive("OK"))))
    }
}

private fun JsonPrimitive.int(): Int = content.toInt()

private fun tagOf(t: JsonObject) = JsonObject(mapOf("id" to t["id"]!!, "name" to t["name"]!!))

/** Stores the tags of [names] that type [typeId] lacks; returns the ids of all of them. */
private fun StubBackend.newTags(typeId: Int, names: List<String>): List<Int> = names.map { name ->
    list("tags").firstOrNull { it.int("event_type_id") == typeId && it.str("name") == name }?.int("id")
        ?: ((list("tags").maxOfOrNull { it.int("id") ?: 0 } ?: 0) + 1).also { id ->
            list("tags") += JsonObject(mapOf("id" to JsonPrimitive(id), "name" to JsonPrimitive(name),
                "event_type_id" to JsonPrimitive(typeId)))
        }
}

/** The app's EventAddress as the search's eventAddress (the form keeps the district in "country"). */
private fun searchAddressOf(a: JsonObject) = JsonObject(mapOf(
    "building" to JsonNull, "city" to (a["city"] ?: JsonNull), "district" to (a["country"] ?: JsonNull),
    "event_latitude" to (a["latitude"] ?: JsonNull), "event_longitude" to (a["longitude"] ?: JsonNull),
    "floor" to JsonNull, "house_number" to JsonNull, "region" to (a["region"] ?: JsonNull),
    "street" to (a["street"] ?: JsonNull),
))

/** A stored event's address back in the app's EventAddress shape. */
private fun eventAddressOf(a: JsonObject) = JsonObject(mapOf(
    "address" to JsonPrimitive(""), "city" to JsonPrimitive(a.str("city").orEmpty()),
    "country" to JsonPrimitive(a.str("district").orEmpty()),
    "latitude" to JsonPrimitive(a["event_latitude"]?.jsonPrimitive?.double ?: 0.0),
    "longitude" to JsonPrimitive(a["event_longitude"]?.jsonPrimitive?.double ?: 0.0),
    "postal_code" to JsonPrimitive(""), "state" to JsonPrimitive(""),
    "region" to JsonPrimitive(a.str("region").orEmpty()),
    "street" to (a["street"] ?: JsonNull),
))

/** The answer to a create or an update (EventResponseDto / UpdateEventResponseDto). */
private fun StubBackend.responseOf(e: JsonObject) = JsonObject(mapOf(
    "description" to e["description"]!!, "event_address" to eventAddressOf(e["eventAddress"]!!.jsonObject),
    "event_duration" to JsonNull, "event_id" to e["eventId"]!!, "event_name" to e["eventName"]!!,
    "event_photo" to e["avatarUrl"]!!, "favorite_event" to JsonPrimitive(false), "is_finished" to e["isFinished"]!!,
    "is_free" to e["isFree"]!!, "is_invited" to JsonPrimitive(false), "is_participant" to JsonPrimitive(false),
    "is_private" to e["isPrivate"]!!, "is_want_to_go" to JsonPrimitive(false), "organizer_photo" to JsonNull,
    "organizer_username" to (e["organizerUsername"] ?: JsonPrimitive("")), "start_time" to e["startTime"]!!,
    "users_who_participants_of_event" to JsonArray(emptyList()),
))

/** A stored event as the edit form reads it (EditEventDto). */
private fun StubBackend.editOf(e: JsonObject): JsonObject {
    fun flag(key: String) = e[key] ?: JsonPrimitive(false)
    val tagIds = e["tagIds"]?.jsonArray?.map { it.jsonPrimitive.int() }.orEmpty()
    val invited = e["invitedUserIds"]?.jsonArray?.map { it.jsonPrimitive.int() }.orEmpty()
    return JsonObject(mapOf(
        "address_dto" to eventAddressOf(e["eventAddress"]!!.jsonObject), "avatar_urls" to e["avatarUrl"]!!,
        "description" to e["description"]!!, "event_contacts" to (e["contacts"] ?: JsonArray(emptyList())),
        "event_end_date_time" to e["endTime"]!!, "event_start_date_time" to e["startTime"]!!,
        "event_tags" to JsonArray(list("tags").filter { it.int("id") in tagIds }.map(::tagOf)),
        "event_type_info_dto" to JsonObject(mapOf("id" to e["eventTypeId"]!!, "type_name" to e["eventType"]!!)),
        "invitations" to JsonArray(list("users").filter { it.int("user_id") in invited }.map {
            JsonObject(mapOf("first_name" to it["first_name"]!!, "last_name" to it["last_name"]!!,
                "user_avatar" to JsonNull, "user_id" to it["user_id"]!!, "username" to it["username"]!!))
        }),
        "is_eighteen_year_limit" to flag("isEighteenYearLimit"), "is_private" to flag("isPrivate"),
        "is_send_by_interests" to flag("isSendByInterests"), "is_show_in_search" to (e["isShowInSearch"] ?: JsonPrimitive(true)),
        "name" to e["eventName"]!!, "has_alcohol" to flag("isPresenceOfAlcohol"), "is_free" to flag("isFree"),
    ))
}

/** A stored address (city, street_type, street, house, lat, lon) as the autocomplete's AddressDto. */
private fun addressDtoOf(a: JsonObject): JsonElement {
    val keys = listOf("area", "area_fias_id", "area_type", "block", "block_type", "city", "city_fias_id", "city_type",
        "house", "lat", "lon", "region", "region_fias_id", "region_type", "settlement", "settlement_fias_id",
        "settlement_type", "street", "street_fias_id", "street_type")
    return JsonObject(keys.associateWith { JsonPrimitive(a.str(it).orEmpty()) })
}
