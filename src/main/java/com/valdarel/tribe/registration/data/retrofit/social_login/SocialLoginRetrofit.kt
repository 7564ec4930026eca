/*
 * Retrofit endpoint for social login: it posts the SocialBodyDto, puts the provider name in the
 * Type header, passes the caller's Authorization value unchanged, and returns ApiResponse rather
 * than a raw Response.
 */
package com.valdarel.tribe.registration.data.retrofit.social_login

import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError
import com.valdarel.tribe.registration.data.dto.TokensDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SocialLoginRetrofit {
    @POST("/api/v1/auth/login/social")
    suspend fun authorize(
        @Body socialBodyDto: SocialBodyDto,
        @Header("Type") social: String,
        @Header("Authorization") token: String
    ): ApiResponse<TokensDto, ApiError>
}
