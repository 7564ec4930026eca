/*
 * Pairs a user id that may be absent with how the user was authorized.
 */
package com.valdarel.tribe.core.data.authentication

import com.valdarel.tribe.core.data.datastore.AuthorizeType

data class UserAuthenticationInfo(
    val userId: Int?,
    val authorizeType: AuthorizeType,
)
