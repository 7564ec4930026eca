/*
 * Author fields that Room flattens into the message table's columns through embedding.
 */
package com.valdarel.chat.data.db

import com.valdarel.chat.domain.entity.UserStatus

data class AuthorDb(
    val authorId: Long,
    val avatarUrl: String?,
    val firstname: String?,
    val lastname: String?,
    val username: String?,
    val userStatus: UserStatus
)
