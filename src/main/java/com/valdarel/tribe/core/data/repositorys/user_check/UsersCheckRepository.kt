/*
 * Suspend checks on a username and an email, each answering with a Boolean.
 */
package com.valdarel.tribe.core.data.repositorys.user_check

import com.valdarel.tribe.core.data.ErrorHandler

interface UsersCheckRepository : ErrorHandler {

    suspend fun checkUsername(username: String): Boolean

    suspend fun checkEmail(email: String): Boolean

}
