/*
 * Email login, registration and confirmation as suspend calls, with error reporting through
 * ErrorHandler.
 */
package com.valdarel.tribe.core.data.repositorys.user_login

import com.valdarel.tribe.core.data.ErrorHandler

interface EmailLoginRepository : ErrorHandler {

    /**
     * Error codes: 400 and 404 share their HTTP status numbers, while 999 falls outside the HTTP
     * status range.
     */
    object Errors {
        const val WrongCredentials = 400
        const val UserNotFound = 404
        const val NoConnection = 999
    }

    suspend fun retryLastRequest()

    suspend fun login(email: String, password: String) : Boolean

    suspend fun registerEmail(email: String, username: String, password: String) : ConfirmationData?

    suspend fun confirmEmail(code: Int, registrantId: Int) : Boolean?

}
