/*
 * Declares the Retrofit calls for starting an email registration, confirming it and logging in by
 * email, each a suspending POST with a JSON body.
 */
package com.valdarel.tribe.core.data.repositorys.user_login.retrofit

import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError
import retrofit2.http.Body
import retrofit2.http.POST

internal interface LoginEmailRetrofit {
    /**
     * Each result is an ApiResponse typed with its success DTO and ApiError.
     */
    @POST("/api/v1/auth/registration/email/code")
    suspend fun registrationEmail(
        @Body registrationEmailBodyDto: RegistrationEmailBodyDto
    ): ApiResponse<RegistrationEmailResponseDto, ApiError>

    /**
     * A successful confirmation yields the access token, refresh token and user id defined in
     * ConfirmEmailResponse.
     */
    @POST("/api/v1/auth/registration/email/confirm")
    suspend fun confirmEmail(
        @Body confirmEmailBodyDto: ConfirmEmailBodyDto
    ): ApiResponse<ConfirmEmailResponse, ApiError>

    @POST("/api/v1/auth/login/email")
    suspend fun loginFromEmail(
        @Body loginBodyDto: LoginBodyDto
    ): ApiResponse<LoginResponseDto, ApiError>
}
