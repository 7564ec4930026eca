/*
 * Turns the fields of a MemberDtoItem into a Member for the user, friend and search lists. The
 * DTO's userId becomes id, and the avatar, names and pick flag are copied; isInvited and
 * isParticipant are not set here.
 */
package com.valdarel.add_member_to_event.data.repository

import com.valdarel.add_member_to_event.data.dto.MemberDtoItem
import com.valdarel.tribe.core.data.entities.Member

internal class MapperToDomain : MemberDtoItem.Mapper<Member> {
    override fun map(
        firstName: String?,
        lastName: String?,
        userAvatar: String?,
        userId: Long,
        username: String?,
        pick: Boolean
    ): Member {
        return Member(
            id = userId,
            avatar = userAvatar,
            userName = username,
            lastName = lastName,
            firstName = firstName,
            pick = pick
        )
    }
}
