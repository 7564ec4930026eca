/*
 * Contract for signing in by VK, Google or email, signing out, and observing the current user and
 * errors as flows.
 */
package com.valdarel.tribe.core.data.authentication

import com.valdarel.tribe.core.data.ApplicationError
import kotlinx.coroutines.flow.Flow

interface AuthenticationProvider {
    val errors: Flow<ApplicationError>
    val currentUser: Flow<UserAuthenticationInfo>

    fun loginByVk()
    fun loginByGoogle()
    suspend fun loginByEmail(email: String, password: String): Boolean
    fun logout()
}
