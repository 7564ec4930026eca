/*
 * Declares suspending GET checks for a username and for an email, each returning a Boolean or an
 * ApiError wrapped in ApiResponse.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.user_checks

import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError
import retrofit2.http.GET
import retrofit2.http.Path

private const val USERNAME = "username"
private const val EMAIL = "email"

interface UsersCheckRetrofit {

    @GET("/api/v1/user/username/check/{$USERNAME}")
    suspend fun usernameCheck(
        @Path(USERNAME) username: String
    ): ApiResponse<Boolean, ApiError>

    @GET("/api/v1/user/email/check/{$EMAIL}")
    suspend fun emailCheck(
        @Path(EMAIL) email: String
    ): ApiResponse<Boolean, ApiError>

}
