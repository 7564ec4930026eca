/*
 * Declares suspending account operations: checking and changing the email through a code,
 * resetting a forgotten password by emailed code, and changing the password.
 */
package com.valdarel.personal_profile.domain

interface ChangeSettingsRepository {

    suspend fun checkUserEmail(email: String): Resource<Boolean>
    suspend fun changeEmail(code: Int): Resource<Unit>

    suspend fun sendToEmailCodeToRestPassword(email: String): Boolean
    suspend fun confirmResetPasswordWithCode(email: String, verificationCode: Int): Boolean

    suspend fun changePassword(old: String, newPassword: String): Resource<Unit>

    suspend fun requestEmailCode(newEmail: String): Resource<Unit>
}
