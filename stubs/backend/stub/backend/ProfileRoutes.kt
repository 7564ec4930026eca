// Part of the stand-in backend (see StubBackend.kt): Profiles, followers, profile settings, email and password change.
package stub.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Collections: "users" (user_id, username, email, password, first_name, last_name, birthday, avatar_url,
 * phone_number, profession_ids[], interest_ids[], is_geolocation_available), "subscriptions"
 * {follower_user_id, following_user_id}, "professions" {id, profession_name}, "invitations" {event_id, user_id},
 * "applications" (requests to join a private event) {event_id, user_id}, "promoters" {event_id, user_id, role},
 * "avatars" {unique_file_name, user_id, content_type, size}, "codes" {email, code, purpose}.
 * An event's participants are its "participants" array of user ids.
 */
fun StubBackend.profileRoutes() {
    fun user(id: Int?) = list("users").firstOrNull { it.int("user_id") == id }
    fun replaceUser(id: Int, change: (JsonObject) -> JsonObject) {
        val users = list("users")
        val i = users.indexOfFirst { it.int("user_id") == id }
        if (i >= 0) users[i] = change(users[i])
    }
    fun follows(follower: Int?, following: Int?) =
        list("subscriptions").any { it.int("follower_user_id") == follower && it.int("following_user_id") == following }
    fun ids(o: JsonObject, key: String): List<Int> = (o[key] as? JsonArray)?.mapNotNull { it.jsonPrimitive.content.toIntOrNull() } ?: emptyList()
    fun page(items: List<JsonElement>, call: Call): JsonObject {
        val size = call.query("size")?.toInt() ?: 20
        val page = call.query("page")?.toInt() ?: 0
        return JsonObject(mapOf("content" to JsonArray(items.drop(page * size).take(size)), "totalElements" to JsonPrimitive(items.size)))
    }
    fun event(id: Long) = list("events").firstOrNull { it.int("eventId")?.toLong() == id }
    fun replaceEvent(id: Long, change: (JsonObject) -> JsonObject) {
        val events = list("events")
        val i = events.indexOfFirst { it.int("eventId")?.toLong() == id }
        if (i >= 0) events[i] = change(events[i])
    }
    fun participants(e: JsonObject): List<Int> = e["participants"]!!.jsonArray.mapNotNull {
        (it as? JsonPrimitive)?.content?.toIntOrNull() ?: (it as? JsonObject)?.let { o -> o.int("user_id") ?: o.int("userId") }
    }
    fun fullName(u: JsonObject) = listOfNotNull(u.str("first_name"), u.str("last_name")).joinToString(" ").ifEmpty { null }
    fun eventItem(e: JsonObject, viewer: Int?) = JsonObject(mapOf(
        "city" to e["eventAddress"]!!.jsonObject["city"]!!, "event_name" to e["eventName"]!!,
        "event_photo_url" to e["avatarUrl"]!!, "event_status" to JsonPrimitive(e.str("status") ?: "PUBLISHED"),
        "event_type_name" to e["eventType"]!!, "id" to e["eventId"]!!, "is_finished" to e["isFinished"]!!,
        "is_want_to_go" to JsonPrimitive(list("applications").count { it.int("event_id") == e.int("eventId") }),
        "start_time" to e["startTime"]!!, "is_presence_of_alcohol" to e["isPresenceOfAlcohol"]!!,
        "is_favorite" to JsonPrimitive(viewer != null && e["favoriteUserIds"]!!.jsonArray.any { it == JsonPrimitive(viewer) })))
    fun person(u: JsonObject) = JsonObject(mapOf("user_id" to u["user_id"]!!, "username" to u["username"].toJson(),
        "user_avatar" to u["avatar_url"].toJson(), "first_name" to u["first_name"].toJson(), "last_name" to u["last_name"].toJson()))
    fun types() = list("types")

    // Profiles
    route("GET", "/api/v1/user/profile/{user_id}") {
        val u = user(path("user_id").toIntOrNull()) ?: return@route error(404, "user not found")
        val id = u.int("user_id")!!
        val viewer = userOf(request)
        // A stored birthday that is no date is the server's own fault: 500.
        val age = u.str("birthday")?.let {
            runCatching { java.time.Period.between(java.time.LocalDate.parse(it), java.time.LocalDate.now()).years }
                .getOrElse { return@route error(500, "bad birthday") }
        }
        json(JsonObject(mapOf(
            "username" to u["username"].toJson(), "age" to age.toJson(),
            "professions" to ids(u, "profession_ids").mapNotNull { p -> list("professions").firstOrNull { it.int("id") == p }?.get("profession_name") }.toJson(),
            "interests" to ids(u, "interest_ids").mapNotNull { t -> types().firstOrNull { it.int("id") == t }?.get("type_name") }.toJson(),
            "user_id" to JsonPrimitive(id), "avatar_url" to u["avatar_url"].toJson(), "full_name" to fullName(u).toJson(),
            "followers_count" to JsonPrimitive(list("subscriptions").count { it.int("following_user_id") == id }),
            "followings_count" to JsonPrimitive(list("subscriptions").count { it.int("follower_user_id") == id }),
            "is_followed" to JsonPrimitive(follows(viewer, id)), "is_following" to JsonPrimitive(follows(id, viewer)),
            "chat_id" to null.toJson(),
            "is_promoter_or_cashier" to JsonPrimitive(list("promoters").any { it.int("user_id") == id }))))
    }

    // Events in a profile
    route("GET", "/api/v1.1/events/organisation/{organizer_id}") {
        val id = path("organizer_id").toInt()
        json(page(list("events").filter { it.int("organizerId") == id }.map { eventItem(it, userOf(request)) }, this))
    }
    route("GET", "/api/v1.1/events/participant/{user_id}") {
        val id = path("user_id").toInt()
        json(page(list("events").filter { id in participants(it) }.map { eventItem(it, id) }, this))
    }
    route("GET", "/api/v1.1/events/invitation/{user_id}") {
        val id = path("user_id").toInt()
        val invited = list("invitations").filter { it.int("user_id") == id }.mapNotNull { event(it.int("event_id")!!.toLong()) }
        json(page(invited.map { eventItem(it, id) }, this))
    }
    fun dropInvitation(call: Call): Boolean =
        list("invitations").removeIf { it.int("event_id") == call.path("event_id").toInt() && it.int("user_id") == call.path("user_id").toInt() }
    fun addParticipant(eventId: Long, userId: Int) = replaceEvent(eventId) { e ->
        if (userId in participants(e)) e else e.with("participants" to (e["participants"]!!.jsonArray + JsonPrimitive(userId)))
    }
    route("PATCH", "/api/v1/events/invitation/confirm/{event_id}/{user_id}") {
        if (!dropInvitation(this)) return@route error(404, "no invitation")
        addParticipant(path("event_id").toLong(), path("user_id").toInt())
        status(200)
    }
    route("PATCH", "/api/v1/events/invitation/decline/{event_id}/{user_id}") {
        if (dropInvitation(this)) status(200) else error(404, "no invitation")
    }
    route("PATCH", "/api/v1/events/participant/decline/{event_id}/{user_id}") {
        val eventId = path("event_id").toLong()
        val userId = path("user_id").toInt()
        val e = event(eventId) ?: return@route error(404, "event not found")
        if (userId !in participants(e)) return@route error(404, "not a participant")
        replaceEvent(eventId) { it.with("participants" to participants(it).filter { p -> p != userId }) }
        // The organiser taking back a confirmed request puts it back among the requests.
        if (userOf(request) == e.int("organizerId") && userId != e.int("organizerId"))
            list("applications") += JsonObject(mapOf("event_id" to JsonPrimitive(eventId), "user_id" to JsonPrimitive(userId)))
        status(200)
    }
    route("DELETE", "/api/v1/events/delete/{organizer_id}/{event_id}") {
        val e = event(path("event_id").toLong()) ?: return@route error(404, "event not found")
        if (e.int("organizerId") != path("organizer_id").toInt()) return@route error(403, "not the organizer")
        list("events").remove(e)
        status(200)
    }

    // Applications to private events
    route("GET", "/api/v1/events/organizer/{organizer_id}/potential-participants/count") {
        val own = list("events").filter { it.int("organizerId") == path("organizer_id").toInt() }.mapNotNull { it.int("eventId") }
        json(JsonObject(mapOf("quantity_user_who_want_go" to JsonPrimitive(list("applications").count { it.int("event_id") in own }))))
    }
    route("GET", "/api/v1/events/{event_id}/request") {
        val eventId = path("event_id").toInt()
        json(page(list("applications").filter { it.int("event_id") == eventId }.mapNotNull { user(it.int("user_id")) }.map { person(it) }, this))
    }
    route("PATCH", "/api/v1/events/organizer/participation/confirm/{event_id}/{organizer_id}/{user_id}") {
        val eventId = path("event_id").toLong()
        val e = event(eventId) ?: return@route error(404, "event not found")
        if (e.int("organizerId") != path("organizer_id").toInt()) return@route error(403, "not the organizer")
        if (!list("applications").removeIf { it.int("event_id")?.toLong() == eventId && it.int("user_id") == path("user_id").toInt() })
            return@route error(404, "no application")
        addParticipant(eventId, path("user_id").toInt())
        status(200)
    }

    // Events for promotion: the events the signed-in user promotes or sells tickets for
    route("GET", "/api/v1/organization/event") {
        val me = userOf(request)
        val name = query("event_name").orEmpty()
        val mine = list("promoters").filter { it.int("user_id") == me }
        val items = mine.mapNotNull { p -> event(p.int("event_id")!!.toLong())?.let { p to it } }
            .filter { (_, e) -> e.str("eventName")!!.contains(name, ignoreCase = true) }
            .map { (p, e) -> JsonObject(mapOf("city" to e["eventAddress"]!!.jsonObject["city"]!!, "name" to e["eventName"]!!,
                "image_url" to ((e["avatarUrl"] as? JsonArray)?.firstOrNull() ?: null.toJson()), "id" to e["eventId"]!!,
                "start_date_time" to e["startTime"]!!, "event_type_id" to e["eventTypeId"]!!, "is_finished" to e["isFinished"]!!,
                "is_promoter" to JsonPrimitive(p.str("role") == "promoter"), "is_cashier" to JsonPrimitive(p.str("role") == "cashier"))) }
        json(page(items, this))
    }

    // Followers, followings, people to follow
    // is_user_subscribe_to_subscriber marks a mutual follow: the list's owner follows the follower back, or the
    // followed user follows the owner back.
    fun people(call: Call, ids: List<Int>, filter: String?, mutual: (Int) -> Boolean) =
        ids.mapNotNull { user(it) }.filter { filter.isNullOrEmpty() || it.str("username").orEmpty().contains(filter, true) }
            .map { u -> person(u).with("is_user_subscribe_to_subscriber" to mutual(u.int("user_id")!!), "chat_id" to null) }
            .let { page(it, call) }
    route("GET", "/api/v1/user/subscriber/partial/{user_id}") {
        val id = path("user_id").toInt()
        if (user(id) == null) return@route error(404, "user not found")
        json(people(this, list("subscriptions").filter { it.int("following_user_id") == id }.map { it.int("follower_user_id")!! },
            query("subscriber_username")) { follows(id, it) })
    }
    route("GET", "/api/v1/user/following/partial/{user_id}") {
        val id = path("user_id").toInt()
        if (user(id) == null) return@route error(404, "user not found")
        json(people(this, list("subscriptions").filter { it.int("follower_user_id") == id }.map { it.int("following_user_id")!! },
            query("user_name")) { follows(it, id) })
    }
    route("GET", "/api/v1/user/unsubscriber/partial/{user_id}") {
        val id = path("user_id").toInt()
        val text = query("unsubscriber_username").orEmpty()
        json(page(list("users").filter { it.int("user_id") != id && !follows(id, it.int("user_id")) }
            .filter { it.str("username").orEmpty().contains(text, true) }.map { person(it) }, this))
    }
    route("POST", "/api/v1.1/user/subscribe") {
        val follower = body.int("follower_user_id"); val following = body.int("following_user_id")
        if (user(follower) == null || user(following) == null || follower == following) return@route error(400, "bad users")
        if (follows(follower, following)) return@route error(409, "already subscribed")
        list("subscriptions") += JsonObject(mapOf("follower_user_id" to JsonPrimitive(follower), "following_user_id" to JsonPrimitive(following)))
        status(200)
    }
    route("PUT", "/api/v1/user/unsubscribe") {
        val follower = body.int("follower_user_id"); val following = body.int("following_user_id")
        if (list("subscriptions").removeIf { it.int("follower_user_id") == follower && it.int("following_user_id") == following }) status(200)
        else error(404, "not subscribed")
    }

    // Profile settings
    route("GET", "/api/v1/profession") { json(JsonArray(list("professions"))) }
    route("GET", "/api/v1/user/{userId}") {
        val u = user(path("userId").toIntOrNull()) ?: return@route error(404, "user not found")
        json(JsonObject(mapOf(
            "username" to u["username"].toJson(), "birthday" to u["birthday"].toJson(),
            "professions" to JsonArray(ids(u, "profession_ids").mapNotNull { p -> list("professions").firstOrNull { it.int("id") == p } }),
            "email" to u["email"].toJson(), "avatar_url" to u["avatar_url"].toJson(), "first_name" to u["first_name"].toJson(),
            "last_name" to u["last_name"].toJson(),
            "interesting_event_type" to JsonArray(ids(u, "interest_ids").mapNotNull { t -> types().firstOrNull { it.int("id") == t } }
                .map { JsonObject(it.filterKeys { k -> k == "id" || k == "type_name" }) }),
            "phone_number" to u["phone_number"].toJson(),
            "available_auth_methods" to JsonObject(mapOf("has_email_authentication" to JsonPrimitive(u.str("password") != null),
                "has_google_authentication" to JsonPrimitive(false), "has_telegram_authentication" to JsonPrimitive(false),
                "has_vk_authentication" to JsonPrimitive(false), "has_whatsapp_authentication" to JsonPrimitive(false))),
            "is_geolocation_available" to ((u["is_geolocation_available"] as? JsonPrimitive) ?: JsonPrimitive(false)))))
    }
    route("POST", "/api/v1/user/avatar/{user_id}") {
        if (userOf(request) != path("user_id").toIntOrNull()) return@route error(403, "forbidden")
        val name = "avatar-${path("user_id")}-${list("avatars").size + 1}.webp"
        list("avatars") += JsonObject(mapOf("unique_file_name" to JsonPrimitive(name), "user_id" to JsonPrimitive(path("user_id").toInt()),
            "content_type" to body["content_type"].toJson(), "size" to JsonPrimitive(body["image"]?.jsonArray?.size ?: 0)))
        json(JsonObject(mapOf("unique_file_name" to JsonPrimitive(name))))
    }
    route("PATCH", "/api/v1/user") {
        val id = body.int("user_id")
        if (userOf(request) != id || user(id) == null) return@route error(403, "forbidden")
        val username = body.str("username")
        if (username != null && list("users").any { it.int("user_id") != id && it.str("username").equals(username, true) })
            return@route error(409, "username taken")
        val newIds = (body["new_professions"] as? JsonArray)?.map { it.jsonPrimitive.content }?.map { name ->
            (list("professions").maxOfOrNull { it.int("id")!! } ?: 0).plus(1).also {
                list("professions") += JsonObject(mapOf("id" to JsonPrimitive(it), "profession_name" to JsonPrimitive(name)))
            }
        } ?: emptyList()
        replaceUser(id!!) { u -> u.with(
            "username" to (username ?: u["username"]), "birthday" to body["birthday"], "first_name" to body["first_name"],
            "last_name" to body["last_name"], "avatar_url" to (body["user_avatar"]?.takeIf { it is JsonPrimitive && it.isString } ?: u["avatar_url"]),
            "interest_ids" to (body["interesting_event_type"] ?: JsonArray(emptyList())),
            "profession_ids" to ((body["profession_ids"] as? JsonArray)?.toList().orEmpty() + newIds.map { JsonPrimitive(it) }),
            "is_geolocation_available" to (body["is_geolocation_available"] ?: JsonPrimitive(false))) }
        status(200)
    }
    route("DELETE", "/api/v1/user/delete/{user_id}") {
        val id = path("user_id").toInt()
        if (userOf(request) != id) return@route error(403, "forbidden")
        if (!list("users").removeIf { it.int("user_id") == id }) return@route error(404, "user not found")
        list("subscriptions").removeIf { it.int("follower_user_id") == id || it.int("following_user_id") == id }
        status(200)
    }

    // Email change: a 4-digit code is issued for the pair of addresses and confirmed with them
    fun issue(email: String, purpose: String): String {
        val code = (1000 + list("codes").size * 1111 % 9000).toString()
        list("codes").removeIf { it.str("email") == email && it.str("purpose") == purpose }
        list("codes") += JsonObject(mapOf("email" to JsonPrimitive(email), "code" to JsonPrimitive(code), "purpose" to JsonPrimitive(purpose)))
        return code
    }
    fun codeOf(email: String?, purpose: String) = list("codes").firstOrNull { it.str("email") == email && it.str("purpose") == purpose }?.str("code")
    route("POST", "/api/v1/user/email/change/code") {
        val u = user(body.int("user_id")) ?: return@route error(404, "user not found")
        if (u.str("email") != body.str("old_email")) return@route error(400, "wrong email")
        if (list("users").any { it.str("email") == body.str("new_email") }) return@route error(409, "email taken")
        issue(body.str("new_email")!!, "email")
        status(200)
    }
    route("PATCH", "/api/v1/user/email/change/confirm") {
        val newEmail = body.str("new_email")
        if (codeOf(newEmail, "email") == null || codeOf(newEmail, "email") != body["verification_code"]?.jsonPrimitive?.content)
            return@route error(400, "wrong code")
        val u = list("users").firstOrNull { it.str("email") == body.str("old_email") } ?: return@route error(404, "user not found")
        replaceUser(u.int("user_id")!!) { it.with("email" to newEmail) }
        list("codes").removeIf { it.str("email") == newEmail && it.str("purpose") == "email" }
        status(200)
    }
}
