// Part of the stand-in backend (see StubBackend.kt): The event page, its members, invitations and tickets sent.
package stub.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import java.time.Duration
import java.time.LocalDateTime

/**
 * The event page and inviting guests. State shared with ProfileRoutes/FeedRoutes/CreateRoutes: an event's
 * "participants" and "favoriteUserIds" (user ids) and "contacts" [{contact, contact_type}]; list("applications")
 * {event_id, user_id} (asked to join a private event); list("invitations") {event_id, user_id} (invited, not yet
 * answered); list("subscriptions") {follower_user_id, following_user_id}. Favourites, the invitation answers,
 * leaving and deleting are served by FeedRoutes and ProfileRoutes; tickets by ParticipantRoutes.
 */
fun StubBackend.detailRoutes() {
    route("GET", "/api/v1/events/(\\d+)") {
        val id = request.requestUrl!!.pathSegments.last().toInt()
        val e = event(id) ?: return@route error(404, "event not found")
        json(eventInfoOf(e, userOf(request)))
    }
    // The visitor's requests: each checks the event's state as the real server would.
    fun answer(path: String, act: StubBackend.(JsonObject, Int) -> String?) =
        route("PATCH", "/api/v1/events/$path/{event}/{user}") {
            val e = event(path("event").toInt()) ?: return@route error(404, "event not found")
            val user = path("user").toInt().takeIf { user(it) != null } ?: return@route error(400, "unknown user")
            act(e, user)?.let { error(400, it) } ?: status(200)
        }
    answer("participant/request/public") { e, u ->
        when {
            e.flag("isPrivate") -> "the event is private"
            u in e.ids("participants") -> "already a participant"
            else -> null.also { replace(e, e.with("participants" to e.ids("participants") + u)) }
        }
    }
    answer("participant/request/private") { e, u ->
        when {
            !e.flag("isPrivate") -> "the event is open"
            u in e.ids("participants") || applied(e, u) -> "already asked"
            else -> null.also { list("applications") += pair(e, u) }
        }
    }
    answer("participant/request/private/decline") { e, u ->
        "no request".takeUnless { list("applications").remove(pair(e, u)) }
    }
    // Adding members: users, friends, and the users an organizer may invite to an event.
    route("GET", "/api/v1/user") { page(list("users").map { memberOf(it) }) }
    route("GET", "/api/v1/user/username/partial/{name}") {
        page(list("users").filter { it.str("username").orEmpty().contains(path("name"), true) }.map { memberOf(it) })
    }
    route("GET", "/api/v1/user/relationship/friends") { page(friendsOf(userOf(request)).map { memberOf(it) }) }
    route("GET", "/api/v1/user/relationship/friend/{name}") {
        page(friendsOf(userOf(request)).filter { it.str("username").orEmpty().contains(path("name"), true) }.map { memberOf(it) })
    }
    route("GET", "/api/v1.1/events/organisation/invited/{event}") {
        val e = event(path("event").toInt()) ?: return@route error(404, "event not found")
        val me = userOf(request)
        val people = if (query("friend") == "true") friendsOf(me) else list("users").filter { it.int("user_id") != me }
        page(people.filter { it.str("username").orEmpty().contains(query("search").orEmpty(), true) }.map {
            memberOf(it).with("is_invited" to invited(e, it.int("user_id")),
                "is_participant" to (it.int("user_id") in e.ids("participants")))
        })
    }
    route("PATCH", "/api/v1/events/invitation/invite/{event}") {
        val e = event(path("event").toInt()) ?: return@route error(404, "event not found")
        if (e.int("organizerId") != userOf(request)) return@route error(403, "not the organizer")
        val ids = body["invited_user_ids"]!!.jsonArray.map { it.jsonPrimitive.long.toInt() }
        if (ids.isEmpty() || ids.any { user(it) == null }) return@route error(400, "unknown user")
        list("invitations") += ids.map { pair(e, it) }.filter { it !in list("invitations") }
        status(200)
    }
}

private fun StubBackend.event(id: Int?): JsonObject? = list("events").firstOrNull { it.int("eventId") == id }
private fun StubBackend.user(id: Int?): JsonObject? = list("users").firstOrNull { it.int("user_id") == id }
private fun StubBackend.replace(old: JsonObject, new: JsonObject) { list("events")[list("events").indexOf(old)] = new }
private fun pair(e: JsonObject, user: Int?) = JsonObject(emptyMap()).with("event_id" to e.int("eventId"), "user_id" to user)
private fun StubBackend.applied(e: JsonObject, user: Int?) = pair(e, user) in list("applications")
/** Invited and not yet answered; an event created with guests may also carry them in "invitedUserIds". */
private fun StubBackend.invited(e: JsonObject, user: Int?) = pair(e, user) in list("invitations") || user in e.ids("invitedUserIds")

private fun JsonObject.ids(key: String): List<Int> = (this[key] as? JsonArray)?.map { it.jsonPrimitive.content.toInt() }.orEmpty()
private fun JsonObject.flag(key: String): Boolean = (this[key] as? JsonPrimitive)?.content == "true"

/** Friends are the users who follow each other. */
private fun StubBackend.friendsOf(me: Int?): List<JsonObject> {
    fun follows(a: Int?, b: Int?) = list("subscriptions").any { it.int("follower_user_id") == a && it.int("following_user_id") == b }
    return list("users").filter { val id = it.int("user_id"); id != me && follows(me, id) && follows(id, me) }
}

private fun memberOf(u: JsonObject): JsonObject = JsonObject(emptyMap()).with("user_id" to u.int("user_id"),
    "username" to u.str("username"), "first_name" to u.str("first_name"), "last_name" to u.str("last_name"),
    "user_avatar" to u.str("avatar_url"))

private fun Call.page(all: List<JsonObject>): okhttp3.mockwebserver.MockResponse {
    val size = query("size")?.toInt() ?: 20
    val page = query("page")?.toInt() ?: 0
    return json(JsonObject(mapOf("content" to JsonArray(all.drop(page * size).take(size)))))
}

/** The event as the event page's EventInfoDto reads it, seen by [me]. */
private fun StubBackend.eventInfoOf(e: JsonObject, me: Int?): JsonObject {
    val start = e.str("startTime")
    val duration = e.str("endTime")?.let { end -> start?.let { Duration.between(LocalDateTime.parse(it), LocalDateTime.parse(end)).toString() } }
    val members = e.ids("participants").mapNotNull { user(it) }.map {
        JsonObject(emptyMap()).with("participant_id" to it.int("user_id"), "participant_avatar_url" to it.str("avatar_url"),
            "participant_username" to it.str("username"), "participant_name" to it.str("first_name"))
    }
    return JsonObject(emptyMap()).with(
        "is_private" to e.flag("isPrivate"), "event_id" to e.int("eventId"),
        "contact_info" to (e["contacts"] ?: JsonArray(emptyList())), "event_photo" to e["avatarUrl"],
        "favorite_event" to (me in e.ids("favoriteUserIds")), "event_type_name" to e.str("eventType"),
        "organizer_photo" to user(e.int("organizerId"))?.str("avatar_url"), "organizer_id" to e.int("organizerId"),
        "event_name" to e.str("eventName"), "organizer_username" to e.str("organizerUsername"),
        "event_address" to e["eventAddress"], "start_time" to start, "event_duration" to duration,
        "description" to e.str("description"), "users_who_participants_of_event" to members,
        "is_free" to e.flag("isFree"), "is_finished" to e.flag("isFinished"),
        "is_participant" to (me in e.ids("participants")), "is_want_to_go" to applied(e, me),
        "is_invited" to invited(e, me),
    )
}
