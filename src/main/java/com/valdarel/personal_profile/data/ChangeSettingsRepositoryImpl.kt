/*
 * Wraps PersonalProfileService calls for account settings: requesting and confirming a
 * password-reset code, checking an email, changing the email and changing the password. Each
 * method builds a request body and awaits the service. A successful HTTP response becomes true or
 * Resource.success. A non-successful response or any thrown exception becomes false or
 * Resource.error carrying the exception message. Changing the email takes two calls in order:
 * requestEmailCode must succeed first, because it saves the new address in storedNewEmail, which
 * changeEmail then sends and applies.
 */
package com.valdarel.personal_profile.data

import com.valdarel.personal_profile.data.dto.ChangeEmailBodyDto
import com.valdarel.personal_profile.data.dto.ChangePasswordBody
import com.valdarel.personal_profile.data.dto.ConfirmResetCodeBody
import com.valdarel.personal_profile.data.dto.RequestEmailCodeBodyDto
import com.valdarel.personal_profile.data.dto.RequestEmailCodeToResetPasswordBodyDto
import com.valdarel.personal_profile.domain.ChangeSettingsRepository
import com.valdarel.personal_profile.domain.Resource
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.data.token_storage.ApplicationTokenEditor

class ChangeSettingsRepositoryImpl (
    private val personalProfileService: PersonalProfileService,
    private val token: ApplicationToken,
    private val tokenEditor: ApplicationTokenEditor
) : ChangeSettingsRepository {

    companion object {
        private const val EMPTY_ID = 0
        private const val ERROR_CHANGING_PASSWORD = "Error changing password"
        private const val UNABLE_CHECK_NICKNAME = "Не удалось проверить совпадения названия"
    }

    /**
     * Read on every access, so it follows the current token; when userId is null, requests carry
     * 0.
     */
    private val myId get() = token.userId ?: EMPTY_ID

    /**
     * Holds the address from the last successful requestEmailCode and stays empty until one
     * succeeds, so changeEmail sends whatever was last stored.
     */
    private var storedNewEmail = ""

    override suspend fun sendToEmailCodeToRestPassword(
        email: String
    ): Boolean {
        return try {
            val body = RequestEmailCodeToResetPasswordBodyDto(email)
            val response = personalProfileService
                .sendToEmailCodeToRestPassword(body)

            if (response.isSuccessful) {
                true
            } else {
                // A non-successful response is turned into an exception so that one catch maps
                // both it and network failures to false.
                throw Exception()
            }
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun confirmResetPasswordWithCode(
        email: String, verificationCode: Int
    ): Boolean {
        return try {
            val body = ConfirmResetCodeBody(
                email = email,
                verification_code = verificationCode
            )
            val response = personalProfileService
                .confirmResetPasswordWithCode(body)

            if (response.isSuccessful) {
                // Each token is saved only if the body and that field are non-null; a successful
                // response with an empty body still returns true without changing stored tokens.
                response.body()?.refresh_token?.let {
                    tokenEditor.refreshTokenUpdate(it)
                }
                response.body()?.access_token?.let {
                    tokenEditor.applicationTokenUpdate(it)
                }

                true
            } else {
                throw Exception()
            }
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun checkUserEmail(
        email: String
    ): Resource<Boolean> {
        return try {
            val response = personalProfileService
                .checkUserEmail(email)
            if (response.isSuccessful) {
                // A successful response with a null body counts as a failure and ends as
                // Resource.error with UNABLE_CHECK_NICKNAME.
                Resource.success(
                    response.body() ?: throw Exception(UNABLE_CHECK_NICKNAME)
                )
            } else {
                throw Exception(UNABLE_CHECK_NICKNAME)
            }
        } catch (e: Exception) {
            // Only the message is kept, so the original exception type and stack trace are
            // dropped.
            Resource.error(Throwable(e.message))
        }
    }

    override suspend fun requestEmailCode(
        newEmail: String
    ): Resource<Unit> {
        // oldEmail falls back to an empty string when userGlobalInfo or its email is null.
        val body = RequestEmailCodeBodyDto(
            userId = myId,
            oldEmail = userGlobalInfo?.email ?: "",
            newEmail = newEmail
        )
        return try {
            val response = personalProfileService
                .requestEmailCode(body)

            if (response.isSuccessful) {
                // Saved only after the server accepts the request, so a failed request keeps the
                // earlier pending address.
                storedNewEmail = newEmail
                Resource.success(Unit)
            } else {
                throw Exception(ERROR_CHANGING_PASSWORD)
            }
        } catch (e: Exception) {
            Resource.error(Throwable(e.message))
        }
    }

    override suspend fun changeEmail(code: Int): Resource<Unit> {
        val body = ChangeEmailBodyDto(
            userId = code,
            oldEmail = userGlobalInfo?.email ?: "",
            newEmail = storedNewEmail
        )

        return try {
            val response = personalProfileService
                .changeEmail(body)

            if (response.isSuccessful) {
                // The cached email is updated only when userGlobalInfo is non-null, and the new
                // address is then passed to informUserSettingsInfoAboutNewEmail.
                userGlobalInfo = userGlobalInfo
                    ?.copy(
                        email = storedNewEmail
                    )
                informUserSettingsInfoAboutNewEmail(storedNewEmail)
                Resource.success(Unit)
            } else {
                throw Exception(ERROR_CHANGING_PASSWORD)
            }
        } catch (e: Exception) {
            Resource.error(Throwable(e.message))
        }
    }

    override suspend fun changePassword(
        oldPassword: String, newPassword: String
    ): Resource<Unit> {
        // The user id comes from myId, so a missing token id sends 0.
        val body = ChangePasswordBody(
            user_id = myId,
            old_password = oldPassword,
            new_password = newPassword
        )

        return try {
            val response = personalProfileService
                .changePassword(body)

            if (response.isSuccessful) {
                Resource.success(Unit)
            } else {
                throw Exception(ERROR_CHANGING_PASSWORD)
            }
        } catch (e: Exception) {
            Resource.error(Throwable(e.message))
        }
    }

}
