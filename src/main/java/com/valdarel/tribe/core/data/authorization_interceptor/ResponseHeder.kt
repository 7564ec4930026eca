/*
 * Request helpers that set, check and strip the Authorization header, which carries the token as
 * "Bearer <token>".
 */
package com.valdarel.tribe.core.data.authorization_interceptor

import okhttp3.Request

private const val AUTHORIZATION = "Authorization"
private const val PREFIX = "Bearer"

fun Request.Builder.addAuthorization(
    token: String
): Request.Builder {
    // Removing first leaves a single Authorization header, since OkHttp's addHeader appends rather
    // than replaces.
    removeHeader(AUTHORIZATION)
    addHeader(
        name = AUTHORIZATION,
        value = "$PREFIX $token"
    )
    return this
}

fun Request.authorization(
    token: String
): Request {
    return newBuilder()
        .addAuthorization(token)
        .build()
}

fun Request.isNotAuthorized(): Boolean {
    return header(AUTHORIZATION).isNullOrEmpty()
}

fun Request.cleanAuthorization(): Request {
    return newBuilder()
        .removeHeader(AUTHORIZATION)
        .build()
}
