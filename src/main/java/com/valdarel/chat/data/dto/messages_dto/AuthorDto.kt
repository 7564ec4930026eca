/*
 * Holds a message author's data for kotlinx.serialization, mapping the JSON keys author_id and
 * avatar_url onto camelCase properties.
 */
package com.valdarel.chat.data.dto.messages_dto

import com.valdarel.chat.domain.entity.UserStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so with default Json settings their keys must be present, even
 * if null.
 */
@Serializable
data class AuthorDto(
    @SerialName("author_id")   val authorId: Long,
    @SerialName("avatar_url")  val avatarUrl: String?,
    val firstname: String?,
    val lastname: String?,
    val username: String?,
    val userStatus:             UserStatus?,
)
