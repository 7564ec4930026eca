/*
 * Decodes one page of users whose items arrive under JSON key "content", along with the server's
 * totalElements count.
 */
package com.valdarel.personal_profile.data.dto.unsubscriber_users_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnSubscriberUserDto(
    @SerialName("content")
    val unSubscriberUsersContentDto: List<UnSubscriberUsersContentDto>,
    val totalElements: Int
)
