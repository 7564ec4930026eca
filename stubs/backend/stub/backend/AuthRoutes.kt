// Part of the stand-in backend (see StubBackend.kt): Sign-in, registration and password reset.
package stub.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Users sign in with the tokens "access-<id>" / "refresh-<id>". A token listed in "revoked_tokens" ({token}) is refused
 * with 401; a refresh with a valid refresh token lifts the revocation of the user's access token. Codes the stub sends
 * by mail are kept in "reset_codes" ({email, code, confirmed}) and "registrants" ({registrant_id, email, username,
 * password, code}).
 */
fun StubBackend.authRoutes() {
    route("GET", "/api/v1/user/email/check/{email}") {
        json(JsonPrimitive(userByEmail(path("email")) != null))
    }
    route("GET", "/api/v1/user/username/check/{username}") {
        json(JsonPrimitive(list("users").any { it.str("username").equals(path("username"), ignoreCase = true) }))
    }
    route("POST", "/api/v1/auth/login/email") {
        val user = userByEmail(body.str("email") ?: "") ?: return@route apiError(404, "Почта не зарегистрирована")
        if (user.str("password") != body.str("password")) return@route apiError(400, "Неверный логин или пароль")
        json(tokensOf(user.int("user_id")!!))
    }
    route("POST", "/api/v1/auth/login/social") {
        // The provider's token comes as the Authorization header; "refused" stands for a token the provider rejects.
        val type = request.getHeader("Type") ?: return@route apiError(400, "Не указан тип входа")
        if (request.getHeader("Authorization").isNullOrBlank() || request.getHeader("Authorization") == "refused")
            return@route apiError(403, "Вход через $type отклонён")
        val email = body.str("email")
        val user = email?.let { userByEmail(it) } ?: newUser(email ?: "", body.str("username") ?: type, "")
        json(tokensOf(user.int("user_id")!!))
    }
    route("GET", "/api/v1/auth/token/refresh") {
        val token = bearer() ?: ""
        val id = token.removePrefix("refresh-").toIntOrNull()
        if (!token.startsWith("refresh-") || id == null || revoked(token) || list("users").none { it.int("user_id") == id })
            return@route apiError(401, "Нет доступа")
        list("revoked_tokens").removeAll { it.str("token") == "access-$id" }
        json(tokensOf(id))
    }

    route("PUT", "/api/v1/auth/email/password/reset/code") {
        val email = (body.str("email") ?: "").lowercase()
        userByEmail(email) ?: return@route apiError(404, "Почта не зарегистрирована")
        list("reset_codes").removeAll { it.str("email") == email }
        list("reset_codes") += JsonObject(mapOf("email" to email.toJson(), "code" to newCode().toJson(), "confirmed" to false.toJson()))
        status(205)
    }
    route("POST", "/api/v1/auth/email/password/reset/code/confirm") {
        val email = (body.str("email") ?: "").lowercase()
        val codes = list("reset_codes")
        val i = codes.indexOfFirst { it.str("email") == email && it.int("code") == body.int("verification_code") }
        if (i < 0) return@route apiError(400, "Вы ввели неверный код")
        codes[i] = codes[i].with("confirmed" to true)
        json(tokensOf(userByEmail(email)!!.int("user_id")!!))
    }
    route("PUT", "/api/v1/auth/email/password/change") {
        val id = authorized(this) ?: return@route apiError(401, "Нет доступа")
        if (body.int("user_id") != id) return@route apiError(403, "Нет доступа")
        val users = list("users")
        val i = users.indexOfFirst { it.int("user_id") == id }
        val email = users[i].str("email")
        // The old password, or the code of a confirmed reset for this user's email.
        val old = body.str("old_password")
        val byCode = list("reset_codes").any { it.str("email") == email && it["confirmed"] == JsonPrimitive(true) && it.int("code")?.toString() == old }
        if (users[i].str("password") != old && !byCode) return@route apiError(400, "Неверный пароль")
        users[i] = users[i].with("password" to body.str("new_password"))
        list("reset_codes").removeAll { it.str("email") == email }
        status(200)
    }

    route("POST", "/api/v1/auth/registration/email/code") {
        val email = (body.str("email") ?: "").lowercase()
        if (userByEmail(email) != null) return@route apiError(409, "Почта занята")
        if (list("users").any { it.str("username").equals(body.str("username"), ignoreCase = true) })
            return@route apiError(409, "Имя пользователя занято")
        // A repeated request for a pending address (the app's resend) issues a new code to the same registrant.
        val pending = list("registrants").firstOrNull { it.str("email") == email }
        val id = pending?.int("registrant_id") ?: ((list("registrants").mapNotNull { it.int("registrant_id") }.maxOrNull() ?: 0) + 1)
        pending?.let { list("registrants").remove(it) }
        list("registrants") += JsonObject(mapOf("registrant_id" to id.toJson(), "email" to email.toJson(),
            "username" to body.str("username").toJson(), "password" to body.str("password").toJson(), "code" to newCode().toJson()))
        json(JsonObject(mapOf("registrant_id" to id.toJson())))
    }
    route("POST", "/api/v1/auth/registration/email/confirm") {
        val registrant = list("registrants").firstOrNull { it.int("registrant_id") == body.int("registrant_id") }
            ?: return@route apiError(404, "Регистрация не найдена")
        if (registrant.int("code") != body.int("verification_code")) return@route apiError(400, "Вы ввели неверный код")
        list("registrants").remove(registrant)
        val user = newUser(registrant.str("email")!!, registrant.str("username") ?: "", registrant.str("password") ?: "")
        json(tokensOf(user.int("user_id")!!))
    }
}

private fun StubBackend.userByEmail(email: String): JsonObject? =
    list("users").firstOrNull { it.str("email").equals(email, ignoreCase = true) }

private fun StubBackend.newUser(email: String, username: String, password: String): JsonObject {
    val id = (list("users").mapNotNull { it.int("user_id") }.maxOrNull() ?: 0) + 1
    return JsonObject(mapOf("user_id" to id.toJson(), "username" to username.toJson(), "email" to email.lowercase().toJson(),
        "password" to password.toJson())).also { list("users") += it }
}

private fun tokensOf(userId: Int) = JsonObject(mapOf("user_id" to userId.toJson(),
    "access_token" to "access-$userId".toJson(), "refresh_token" to "refresh-$userId".toJson()))

/** A 4-digit code, as the app's PIN fields take. */
private fun newCode() = (1000..9999).random()

private fun Call.bearer(): String? = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()

private fun StubBackend.revoked(token: String) = list("revoked_tokens").any { it.str("token") == token }

/** The signed-in user of a call whose access token the stub issued and has not revoked. */
fun StubBackend.authorized(call: Call): Int? =
    call.bearer()?.takeUnless { revoked(it) }?.let { userOf(call.request) }

/**
 * The app's error body as its ApiError (core/errors) reads it: status is a string (the status name) there, so a number (as error() gives)
 * fails to decode and leaves the call unanswered.
 */
private fun apiError(code: Int, message: String): okhttp3.mockwebserver.MockResponse = json(
    JsonObject(mapOf("error_message" to listOf(message).toJson(), "status" to (statusNames[code] ?: code.toString()).toJson(),
        "time" to java.time.Instant.now().toString().toJson())), code)

private val statusNames = mapOf(400 to "BAD_REQUEST", 401 to "UNAUTHORIZED", 403 to "FORBIDDEN", 404 to "NOT_FOUND",
    409 to "CONFLICT")
