/*
 * Decodes one user from a page of users and hands its fields to a Mapper supplied by the caller,
 * so the mapper, not this DTO, picks the target type.
 */
package com.valdarel.add_member_to_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One user of a user or friend list page; only user_id must decode.
 */
@Serializable
data class MemberDtoItem(
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("user_avatar") val userAvatar: String?,
    @SerialName("user_id") val userId: Long,
    @SerialName("username") val username: String?,
) {
    interface Mapper<T> {
        fun map(
            firstName: String?,
            lastName: String?,
            userAvatar: String?,
            userId: Long,
            username: String?,
            pick: Boolean,
        ): T
    }

    /**
     * Every call passes pick as false, so each user reaches the mapper unpicked whatever the
     * server sent.
     */
    fun <T> map(mapper: Mapper<T>): T =
        mapper.map(firstName, lastName, userAvatar, userId, username, false)
}
