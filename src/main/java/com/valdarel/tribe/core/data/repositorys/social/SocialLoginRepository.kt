/*
 * Contract for signing in through a social provider, either from raw profile fields or from a
 * provider-specific auth result. login exposes the outcome as a Flow. The loginAsync overloads
 * suspend until one SocialLoginResult is ready. loginFromVk returns UserData instead.
 */
package com.valdarel.tribe.core.data.repositorys.social

import com.valdarel.tribe.core.data.authentication.GoogleAuthResult
import com.valdarel.tribe.core.data.token_storage.UserData
import kotlinx.coroutines.flow.Flow

interface SocialLoginRepository {

    fun login(
        type: SocialType,
        email: String?,
        username: String?,
        phoneNumber: String?,
        token: String,
    ): Flow<SocialLoginResult>

    suspend fun loginAsync(
        type: SocialType,
        email: String?,
        username: String?,
        phoneNumber: String?,
        token: String,
    ): SocialLoginResult

    suspend fun loginAsync(result: VkAuthResult): SocialLoginResult

    suspend fun loginAsync(result: GoogleAuthResult): SocialLoginResult

    @Throws(SocialLoginException::class)
    suspend fun loginFromVk(vkData: VkAuthResult): UserData
}
