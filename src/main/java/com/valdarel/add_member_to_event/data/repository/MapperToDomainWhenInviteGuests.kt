/*
 * Builds a Member from an InvitingUserDto for the lists shown when inviting to an existing event.
 * Besides the fields MapperToDomain copies, it carries isInvited and isParticipant from the
 * server, so each Member shows whether that person is already invited or already takes part.
 */
package com.valdarel.add_member_to_event.data.repository

import com.valdarel.add_member_to_event.data.dto.InvitingUserDto
import com.valdarel.tribe.core.data.entities.Member

internal class MapperToDomainWhenInviteGuests: InvitingUserDto.Mapper<Member> {
    override fun map(
        firstName: String?,
        lastName: String?,
        isInvited: Boolean,
        isParticipant: Boolean,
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
            pick = pick,
            isParticipant = isParticipant,
            isInvited = isInvited,
        )
    }
}
