/*
 * Declares suspending registration and login calls that report errors through Result: email
 * registration yields a RegistrationId, while email confirmation and social login yield Tokens.
 */
package com.valdarel.tribe.registration.data.repository

import com.valdarel.tribe.core.data.repositorys.social.SocialSingIn

interface RegistrationRepository {
    suspend fun emailRegistration(
        username: String,
        email: String,
        password: String
    ): Result<RegistrationId>

    suspend fun emailConfirm(
        id: Int,
        code: Int,
        firebase: String,
        bluetoothId: String
    ): Result<Tokens>

    suspend fun socialLogin(data: SocialSingIn): Result<Tokens>
}
