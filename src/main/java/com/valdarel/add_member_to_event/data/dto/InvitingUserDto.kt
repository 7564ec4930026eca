/*
 * Decodes one user record from JSON with snake_case keys and passes its fields to a
 * caller-supplied Mapper, which builds whatever type the caller needs from them.
 */
package com.valdarel.add_member_to_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvitingUserDto(
    @SerialName("first_name") val firstName: String?,
    @SerialName("is_invited") val isInvited: Boolean,
    @SerialName("is_participant") val isParticipant: Boolean,
    @SerialName("last_name") val lastName: String?,
    @SerialName("user_avatar") val userAvatar: String?,
    @SerialName("user_id") val userId: Long,
    @SerialName("username") val username: String?,
) {
    interface Mapper<T> {
        fun map(
            firstName: String?,
            lastName: String?,
            isInvited: Boolean,
            isParticipant: Boolean,
            userAvatar: String?,
            userId: Long,
            username: String?,
            pick: Boolean,
        ): T
    }

    fun <T> map(mapper: Mapper<T>): T {
        // pick has no JSON field, so every mapped result starts unpicked (false); the nullable
        // names and avatar pass through unchanged, leaving any null handling to the Mapper.
        return mapper.map(
            firstName = firstName,
            lastName = lastName,
            isInvited = isInvited,
            isParticipant = isParticipant,
            userAvatar = userAvatar,
            userId = userId,
            username = username,
            pick = false,
        )
    }
}
