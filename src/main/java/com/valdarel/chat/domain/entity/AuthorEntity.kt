/*
 * Domain author of a message; only authorId is non-null, while the names and avatar may be
 * missing.
 */
package com.valdarel.chat.domain.entity

data class AuthorEntity(
    val authorId: Long,
    val avatarUrl: String?,
    val firstname: String?,
    val lastname: String?,
    val username: String?
)
