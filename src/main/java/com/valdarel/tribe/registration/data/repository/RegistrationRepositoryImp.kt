/*
 * Implements RegistrationRepository by calling AuthRest for the email steps and passing social
 * login to SocialLogin along with the stored Firebase token. Both email methods follow the same
 * path: they build a request DTO and call the endpoint. On a successful response they unwrap the
 * body into a domain object, and otherwise they turn the HTTP status into an error through
 * errorCodeHandler. Listed exceptions from the call are caught and returned as Result.failure
 * instead of being thrown.
 */
package com.valdarel.tribe.registration.data.repository

import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.repositorys.social.SocialSingIn
import com.valdarel.tribe.core.data.token_storage.FirebaseToken
import com.valdarel.tribe.core.errors.BadModelException
import com.valdarel.tribe.core.errors.BadRequestException
import com.valdarel.tribe.core.errors.InternalServerError
import com.valdarel.tribe.core.errors.InternetConnectionException
import com.valdarel.tribe.core.errors.NotFoundException
import com.valdarel.tribe.registration.data.dto.ConfirmEmailBodyDto
import com.valdarel.tribe.registration.data.dto.RegistrationEmailBodyDto
import com.valdarel.tribe.registration.data.retrofit.AuthRest
import com.valdarel.tribe.registration.data.retrofit.social_login.SocialLogin
import kotlinx.coroutines.withContext
import java.io.IOException

class RegistrationRepositoryImp(
    private val authRest: AuthRest,
    private val firebaseToken: FirebaseToken,
    private val dispatchers: ApplicationDispatchers,
    private val socialLogin: SocialLogin
) : RegistrationRepository {

    override suspend fun socialLogin(data: SocialSingIn): Result<Tokens> {
        // Runs the social call on the io dispatcher and returns the SocialLogin result unchanged;
        // data is passed both as its type and token fields and as a whole.
        return withContext(dispatchers.io) {
            socialLogin.socialLogin(firebaseToken.firebaseToken, data.type, data.token, data)
        }
    }

    override suspend fun emailRegistration(
        username: String,
        email: String,
        password: String
    ): Result<RegistrationId> {
        // Unlike socialLogin, this switches to no dispatcher, so it runs in the caller's coroutine
        // context.
        return try {
            val registrationResult = authRest.registrationEmail(
                emailData = RegistrationEmailBodyDto(
                    email = email,
                    password = password,
                    username = username
                )
            )
            if (registrationResult.isSuccessful) {
                // A successful response is expected to carry a body; checkNotNull throws
                // IllegalStateException if it is null.
                val dto = checkNotNull(registrationResult.body())
                Result.success(RegistrationId(code = dto.code, registrantId = dto.registrantId))
            } else {
                // A non-success status becomes a failure: for example, 404 yields
                // Result.failure(NotFoundException()).
                Result.failure(errorCodeHandler(code = registrationResult.code()))
            }
        } catch (exception: BadModelException) {
            Result.failure(exception)
        } catch (exception: InternetConnectionException) {
            Result.failure(exception)
        } catch (exception: IOException) {
            Result.failure(exception)
        }
    }

    override suspend fun emailConfirm(
        id: Int,
        code: Int,
        firebase: String,
        bluetoothId: String
    ): Result<Tokens> {
        return try {
            // The parameters are renamed into the DTO: id becomes registrantId and firebase
            // becomes firebaseId.
            val emailConfirmResult = authRest.confirmEmail(
                confirmationData = ConfirmEmailBodyDto(
                    registrantId = id,
                    verificationCode = code,
                    bluetoothId = bluetoothId,
                    firebaseId = firebase
                )
            )
            if (emailConfirmResult.isSuccessful) {
                val dto = checkNotNull(emailConfirmResult.body())
                Result.success(
                    Tokens(
                        accessToken = dto.accessToken,
                        refreshToken = dto.refreshToken,
                        userId = dto.userId
                    )
                )
            } else {
                Result.failure(errorCodeHandler(code = emailConfirmResult.code()))
            }
        } catch (exception: BadModelException) {
            Result.failure(exception)
        } catch (exception: InternetConnectionException) {
            Result.failure(exception)
        } catch (exception: IOException) {
            Result.failure(exception)
        }
    }

    // Maps an unsuccessful HTTP status code to the matching error.
    private fun errorCodeHandler(code: Int): Throwable {
        // Only 400, 404 and 500 get their own error types; any other status, such as 401 or 503,
        // yields IllegalArgumentException.
        return when (code) {
            400 -> BadRequestException()
            404 -> NotFoundException()
            500 -> InternalServerError()
            else -> IllegalArgumentException()
        }
    }
}
