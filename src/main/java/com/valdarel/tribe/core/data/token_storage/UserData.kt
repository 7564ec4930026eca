/*
 * Bundle of the four session values that updateUserData stores in one call.
 */
package com.valdarel.tribe.core.data.token_storage

import com.valdarel.tribe.core.data.datastore.AuthorizeType

data class UserData(
    val userId: Int,
    val applicationToken: String,
    val refreshToken: String,
    val authorizeType: AuthorizeType,
)
