/*
 * Declares the Retrofit calls for email sign-up: the first asks the server to send a code to the
 * email, and the second confirms it and returns tokens.
 */
package com.valdarel.tribe.registration.data.retrofit

import com.valdarel.tribe.registration.data.dto.ConfirmEmailBodyDto
import com.valdarel.tribe.registration.data.dto.RegistrationEmailBodyDto
import com.valdarel.tribe.registration.data.dto.RegistrationEmailResponseDto
import com.valdarel.tribe.registration.data.dto.TokensDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both methods return a raw Response, so the caller must check the HTTP status and a possibly null
 * body.
 */
interface AuthRest {
    @POST("/api/v1/auth/registration/email/code")
    suspend fun registrationEmail(
        @Body emailData: RegistrationEmailBodyDto
    ): Response<RegistrationEmailResponseDto>

    @POST("/api/v1/auth/registration/email/confirm")
    suspend fun confirmEmail(
        @Body confirmationData: ConfirmEmailBodyDto
    ): Response<TokensDto>
}
