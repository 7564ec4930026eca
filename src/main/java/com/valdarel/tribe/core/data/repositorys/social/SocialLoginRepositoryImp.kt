/*
 * Sends VK or Google sign-in requests through a Retrofit-created SocialRetrofit and turns each
 * ApiResponse into a caller-facing result. login builds a SocialBodyDto that carries the Firebase
 * token from FirebaseToken, calls socialLogin on the IO dispatcher and emits exactly one
 * SocialLoginResult. The loginAsync overloads collect that single value, and two of them first map
 * VkAuthResult or GoogleAuthResult fields onto the request. loginFromVk makes the same call
 * directly, but it returns UserData on success and throws SocialLoginException for each failure
 * kind.
 */
package com.valdarel.tribe.core.data.repositorys.social

import com.valdarel.tribe.core.data.authentication.GoogleAuthResult
import com.valdarel.tribe.core.data.datastore.AuthorizeType
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.retrofit.RetrofitService
import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.data.token_storage.FirebaseToken
import com.valdarel.tribe.core.data.token_storage.UserData
import com.valdarel.tribe.core.errors.ApiError
import java.time.LocalDateTime
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single

class SocialLoginRepositoryImp(
    private val retrofitService: RetrofitService,
    private val dispatchers: ApplicationDispatchers,
    private val firebaseToken: FirebaseToken
) : SocialLoginRepository {

    /**
     * Created once at construction and shared by both request paths.
     */
    private val socialRetrofit = retrofitService.create(SocialRetrofit::class.java)

    override fun login(
        type: SocialType,
        email: String?,
        username: String?,
        phoneNumber: String?,
        token: String
    ): Flow<SocialLoginResult> = flow {
        val dto = SocialBodyDto(
            email = email,
            phoneNumber = phoneNumber,
            username = username,
            firebaseId = firebaseToken.firebaseToken
        )

        // Both social types map to lowercase type strings here.
        val typeStr = when (type) {
            SocialType.VK -> "vk"
            SocialType.GOOGLE -> "google"
        }

        // On an API error the server's status text becomes the message. Network and unknown errors
        // carry the current local time and a fixed label instead.
        when (val response = socialRetrofit.socialLogin(dto, typeStr, token)) {
            is ApiResponse.ApiError -> emit(
                SocialLoginResult.Fail(
                    time = response.body.time,
                    message = response.body.status
                )
            )

            is ApiResponse.NetworkError -> emit(
                SocialLoginResult.Fail(
                    time = LocalDateTime.now().toString(),
                    message = "NetworkError"
                )
            )

            is ApiResponse.Success -> emit(
                SocialLoginResult.Successful(
                    userId = response.body.userId,
                    accessToken = response.body.accessToken,
                    refreshToken = response.body.refreshToken
                )
            )

            is ApiResponse.UnknownError -> emit(
                SocialLoginResult.Fail(
                    time = LocalDateTime.now().toString(),
                    message = "UnknownError"
                )
            )
        }
    }.flowOn(dispatchers.io)

    /**
     * single() gives back the one emitted value and would throw if the flow emitted none or
     * several. Every branch above emits exactly once, so the call returns that result.
     */
    override suspend fun loginAsync(
        type: SocialType,
        email: String?,
        username: String?,
        phoneNumber: String?,
        token: String
    ): SocialLoginResult = login(type, email, username, phoneNumber, token).single()

    /**
     * A VK login has no phone number, and the VK user id is sent in the username field.
     */
    override suspend fun loginAsync(result: VkAuthResult): SocialLoginResult = loginAsync(
        type = SocialType.VK,
        email = result.email,
        username = result.userId,
        phoneNumber = null,
        token = result.accessToken
    )

    /**
     * Google supplies all three optional fields, and its token becomes the call's token.
     */
    override suspend fun loginAsync(result: GoogleAuthResult): SocialLoginResult = loginAsync(
        type = SocialType.GOOGLE,
        email = result.email,
        username = result.name,
        phoneNumber = result.phoneNumber,
        token = result.token
    )

    /**
     * Unlike login, this runs on the caller's dispatcher, returns UserData tagged
     * AuthorizeType.VK, and reports failures by throwing instead of returning Fail.
     */
    override suspend fun loginFromVk(vkData: VkAuthResult): UserData {
        val dto = SocialBodyDto(
            email = vkData.email,
            username = vkData.userId,
            phoneNumber = null,
            firebaseId = firebaseToken.firebaseToken
        )

        // The enum's toString yields its constant name, VK, as the type argument.
        val socialType = SocialType.VK.toString()

        return when (val result = socialRetrofit.socialLogin(dto, socialType, vkData.accessToken)) {
            is ApiResponse.ApiError -> {
                // The first server error message is used, with a fixed fallback when the list is
                // empty.
                val errorMessage = result.body.errorMessage.firstOrNull() ?: "Api Error"
                throw SocialLoginException(errorMessage, isIoError = false, isApiError = true, isUnknownError = false)
            }
            is ApiResponse.NetworkError -> {
                // Falls back to "Io" when the exception has no message.
                val message = result.error.message ?: "Io"
                throw SocialLoginException(message, isIoError = true, isApiError = false, isUnknownError = false)
            }
            is ApiResponse.Success -> UserData(
                userId = result.body.userId,
                applicationToken = result.body.accessToken,
                refreshToken = result.body.refreshToken,
                authorizeType = AuthorizeType.VK
            )
            is ApiResponse.UnknownError -> {
                val message = result.error.message ?: "UnknownError"
                throw SocialLoginException(message, isIoError = false, isApiError = false, isUnknownError = true)
            }
        }
    }
}
