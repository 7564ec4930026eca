/*
 * Declares Retrofit suspend endpoints for resetting a password: requesting a code by email,
 * confirming a code, and changing the password with an Authorization header.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password

import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface ResetPasswordRetrofit {
    /**
     * Unlike the other two calls, this returns a raw Response, so callers check the HTTP status
     * themselves.
     */
    @PUT("/api/v1/auth/email/password/reset/code")
    suspend fun getResetCode(
        @Body body: ResetCodeDto
    ): Response<Unit>

    @POST("/api/v1/auth/email/password/reset/code/confirm")
    suspend fun confirmCode(@Body body: ConfirmCodeDto): ApiResponse<ConfirmCodeResponseDto, ApiError>

    @PUT("/api/v1/auth/email/password/change")
    suspend fun passwordChange(
        @Header("Authorization") token: String,
        @Body body: PasswordChangeDto
    ): ApiResponse<Unit, ApiError>
}
