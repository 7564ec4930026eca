/*
 * Declares the reset-password flow: request a code by email, confirm it to receive tokens, then
 * change the password, with errors exposed through ErrorHandler.
 */
package com.valdarel.tribe.core.data.repositorys.reset_password_repository

import com.valdarel.tribe.core.data.ErrorHandler
import com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password.ConfirmCodeResponseDto

interface ResetPasswordRepository : ErrorHandler {

    suspend fun getResetCode(email: String): Boolean

    suspend fun confirmCode(email: String, confirmCode: Int): ConfirmCodeResponseDto?

    suspend fun passwordChange(userId: Long, oldPassword: String, newPassword: String): Boolean

    companion object Codes {
        /**
         * The status code getResetCode treats as success.
         */
        const val ResetContent = 205
        const val BadRequest = 400
    }
}
