/*
 * Logs in with a social account by building a SocialBodyDto from the profile and Firebase token
 * and sending it through SocialLoginRetrofit with the provider name. Each ApiResponse case becomes
 * a Result: success copies the DTO into Tokens, an API error becomes ApiErrorException with code
 * and body, and network or unknown errors pass their throwable on.
 */
package com.valdarel.tribe.registration.data.retrofit.social_login

import com.valdarel.tribe.core.data.repositorys.social.SocialSingIn
import com.valdarel.tribe.core.data.repositorys.social.SocialType
import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiErrorException
import com.valdarel.tribe.registration.data.repository.Tokens
import java.util.UUID

class SocialLoginImpl(
    private val authClient: SocialLoginRetrofit
) : SocialLogin {
    override suspend fun socialLogin(
        firebaseToken: String,
        socialType: SocialType,
        authorization: String,
        model: SocialSingIn
    ): Result<Tokens> {
        // A new random UUID goes as bluetoothId on every call, a null email or phone is sent as an
        // empty string, and password keeps its empty default.
        val body = SocialBodyDto(
            email = model.email ?: "",
            userId = model.id,
            bluetoothId = UUID.randomUUID().toString(),
            firebaseId = firebaseToken,
            phoneNumber = model.phone ?: ""
        )
        return when (val response = authClient.authorize(body, socialType.socialTypeContent(), authorization)) {
            is ApiResponse.Success -> Result.success(
                Tokens(response.body.accessToken, response.body.refreshToken, response.body.userId)
            )
            is ApiResponse.ApiError -> Result.failure(ApiErrorException(response.code, response.body))
            is ApiResponse.NetworkError -> Result.failure(response.error)
            is ApiResponse.UnknownError -> Result.failure(response.error)
        }
    }

    /**
     * This is the Type header value; the when has no else, so a new SocialType must get a string
     * here.
     */
    private fun SocialType.socialTypeContent(): String {
        return when(this) {
            SocialType.GOOGLE -> "google"
            SocialType.VK -> "vk"
        }
    }
}
