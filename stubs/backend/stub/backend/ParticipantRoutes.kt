// Part of the stand-in backend (see StubBackend.kt): Potential participants, tickets and scanning invitations.
package stub.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean

/**
 * An event's potential participants (list "potential_participants", in ParticipantDto's JSON form plus "event_id"),
 * the tickets sent to them (list "tickets": ticket_id, ticket_hash, ticket_url, event_id, potential_participant_id,
 * invited_via_*, invited and activated times) and the ticket activation at the door.
 */
fun StubBackend.participantRoutes() {
    val base = "/api/v1/organization"
    fun participants(eventId: Int?) = list("potential_participants").filter { it.int("event_id") == eventId }
    fun participant(id: Int?) = list("potential_participants").firstOrNull { it.int("potential_participant_id") == id }
    fun replace(name: String, old: JsonObject, new: JsonObject) = list(name).let { it[it.indexOf(old)] = new }
    fun event(id: Int?) = list("events").firstOrNull { it.int("eventId") == id }
    fun digits(s: String?) = s.orEmpty().filter { it.isDigit() }
    fun phoneTaken(eventId: Int?, phone: String?, except: Int? = null) = participants(eventId)
        .any { digits(it.str("phone_number")) == digits(phone) && it.int("potential_participant_id") != except }
    fun page(call: Call, found: List<JsonObject>): List<JsonObject> {
        val size = call.query("size")?.toInt() ?: 30
        return found.drop((call.query("page")?.toInt() ?: 0) * size).take(size)
    }
    fun ticketUrl(hash: String) = "https://backend.example/ticket/$hash"

    route("GET", "$base/potential-participant") {
        val eventId = query("event_id")?.toInt()
        if (event(eventId) == null) return@route error(404, "Event not found")
        val id = query("potential_participant_id")?.toInt()
        val found = participants(eventId).filter { p ->
            (id == null || p.int("potential_participant_id") == id) &&
                digits(p.str("phone_number")).contains(digits(query("partial_phone_number")))
        }
        json(JsonObject(mapOf("content" to JsonArray(page(this, found)))))
    }
    route("POST", "$base/potential-participant") {
        val eventId = body.int("event_id")
        when {
            event(eventId) == null -> error(404, "Event not found")
            body.str("firstname").isNullOrBlank() || body.str("lastname").isNullOrBlank() ||
                digits(body.str("phone_number")).length < 11 -> error(400, "Name and phone are required")
            phoneTaken(eventId, body.str("phone_number")) -> error(409, "Participant already exists")
            else -> {
                val id = (list("potential_participants").maxOfOrNull { it.int("potential_participant_id") ?: 0 } ?: 0) + 1
                list("potential_participants") += JsonObject(mapOf()).with(
                    "potential_participant_id" to id, "event_id" to eventId, "firstname" to body.str("firstname"),
                    "lastname" to body.str("lastname"), "phone_number" to body.str("phone_number"),
                    "telegram_username" to body.str("telegram_username"), "can_update_info" to true,
                    "invited_via_telegram" to false, "invited_via_whatsapp" to false, "ticket_id" to null,
                    "ticket_url" to null)
                json(JsonObject(mapOf("id" to JsonPrimitive(id))), 201)
            }
        }
    }
    route("PATCH", "$base/potential-participant") {
        val old = participant(body.int("potential_participant_id"))
        when {
            old == null -> error(404, "Participant not found")
            old["can_update_info"] == JsonPrimitive(false) -> error(403, "Participant can't be changed")
            phoneTaken(old.int("event_id"), body.str("phone_number"), old.int("potential_participant_id")) ->
                error(409, "Participant already exists")
            else -> {
                replace("potential_participants", old, old.with("firstname" to body.str("firstname"),
                    "lastname" to body.str("lastname"), "phone_number" to body.str("phone_number"),
                    "telegram_username" to body.str("telegram_username")))
                json(JsonObject(mapOf("potential_participant_id" to old["potential_participant_id"]!!)))
            }
        }
    }
    route("DELETE", "$base/potential-participant/{id}/event/{event_id}") {
        val old = participant(path("id").toInt())?.takeIf { it.int("event_id") == path("event_id").toInt() }
            ?: return@route error(404, "Participant not found")
        list("potential_participants").remove(old)
        list("tickets").removeAll { it.int("potential_participant_id") == old.int("potential_participant_id") }
        status(204)
    }
    // Those of the event whose ticket was activated at the door, newest activation last.
    route("GET", "$base/potential-participant/participants/event/{event_id}") {
        val eventId = path("event_id").toInt()
        if (event(eventId) == null) return@route error(404, "Event not found")
        val present = list("tickets").filter { it.int("event_id") == eventId && it.str("activated") != null }
            .sortedBy { it.str("activated") }
            .mapNotNull { t -> participant(t.int("potential_participant_id"))?.let { t to it } }
            .filter { (_, p) -> digits(p.str("phone_number")).contains(digits(query("phone_number"))) }
            .map { (t, p) ->
                JsonObject(mapOf("id" to p["potential_participant_id"]!!, "firstname" to p["firstname"]!!,
                    "lastname" to p["lastname"]!!, "phone_number" to p["phone_number"]!!,
                    "invited" to (t["invited"] ?: JsonNull), "activated" to t["activated"]!!))
            }
        json(JsonObject(mapOf("content" to JsonArray(page(this, present)), "totalElements" to JsonPrimitive(present.size))))
    }
    route("POST", "$base/ticket") {
        val p = participant(body.int("potential_participant_id"))?.takeIf { it.int("event_id") == body.int("event_id") }
            ?: return@route error(404, "Participant not found")
        val id = (list("tickets").maxOfOrNull { it.int("ticket_id") ?: 0 } ?: 0) + 1
        val hash = "ticket-$id-${p.int("potential_participant_id")}"
        val telegram = body["invited_via_telegram"] == JsonPrimitive(true)
        val whatsapp = body["invited_via_whatsapp"] == JsonPrimitive(true)
        list("tickets") += JsonObject(mapOf()).with("ticket_id" to id, "ticket_hash" to hash,
            "ticket_url" to ticketUrl(hash), "event_id" to p.int("event_id"),
            "potential_participant_id" to p.int("potential_participant_id"), "invited_via_telegram" to telegram,
            "invited_via_whatsapp" to whatsapp, "invited" to java.time.LocalDateTime.now().toString(), "activated" to null)
        replace("potential_participants", p, p.with("ticket_id" to id, "ticket_url" to ticketUrl(hash),
            "invited_via_telegram" to telegram, "invited_via_whatsapp" to whatsapp))
        json(JsonObject(mapOf("ticket_url" to JsonPrimitive(ticketUrl(hash)))))
    }
    route("PATCH", "$base/ticket") {
        val t = list("tickets").firstOrNull { it.int("ticket_id") == body.int("ticket_id") }
            ?: return@route error(404, "Ticket not found")
        val telegram = (t["invited_via_telegram"] as JsonPrimitive).boolean || body["invited_via_telegram"] == JsonPrimitive(true)
        val whatsapp = (t["invited_via_whatsapp"] as JsonPrimitive).boolean || body["invited_via_whatsapp"] == JsonPrimitive(true)
        replace("tickets", t, t.with("invited_via_telegram" to telegram, "invited_via_whatsapp" to whatsapp))
        participant(t.int("potential_participant_id"))?.let {
            replace("potential_participants", it, it.with("invited_via_telegram" to telegram, "invited_via_whatsapp" to whatsapp))
        }
        json(JsonObject(mapOf("ticket_url" to t["ticket_url"]!!)))
    }
    // At the door: only the event's organizer activates, each ticket once, and only for its own event.
    route("PATCH", "$base/ticket/{ticket_hash}/event/{event_id}/activate") {
        val eventId = path("event_id").toInt()
        val t = list("tickets").firstOrNull { it.str("ticket_hash") == path("ticket_hash") }
        when {
            t == null -> error(404, "Ticket not found")
            event(eventId)?.int("organizerId").let { it == null || it != userOf(request) } -> error(403, "Not the organizer")
            t.int("event_id") != eventId -> error(412, "Ticket of another event")
            t.str("activated") != null -> error(409, "Ticket already activated")
            else -> {
                replace("tickets", t, t.with("activated" to java.time.LocalDateTime.now().toString()))
                val p = participant(t.int("potential_participant_id"))!!
                val count = list("tickets").count { it.int("event_id") == eventId && it.str("activated") != null }
                json(JsonObject(mapOf("firstname" to p["firstname"]!!, "lastname" to p["lastname"]!!,
                    "phone_number" to p["phone_number"]!!, "participant_count" to JsonPrimitive(count))))
            }
        }
    }
}
