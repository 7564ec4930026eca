/*
 * Write operations on the stored session, field by field or all at once; both updateUserData
 * overloads take the same four values, as UserData or separately.
 */
package com.valdarel.tribe.core.data.token_storage

import com.valdarel.tribe.core.data.datastore.AuthorizeType

interface ApplicationTokenEditor {
    fun userIdUpdate(newUserId: Int)
    fun applicationTokenUpdate(newToken: String)
    fun refreshTokenUpdate(newRefreshToken: String)
    fun deleteToken()
    fun updateUserData(user: UserData)
    fun updateUserData(
        userId: Int,
        applicationToken: String,
        refreshToken: String,
        authorizeType: AuthorizeType
    )
}
