/*
 * Hands one Member to the repository's makeUserInvited, called like a function through operator
 * invoke.
 */
package com.valdarel.add_member_to_event.domain

import com.valdarel.tribe.core.data.entities.Member

class MakeUserInvitedUseCase(private val repository: AddMemberToEventRepository) {
    operator fun invoke(member: Member) = repository.makeUserInvited(member)
}
