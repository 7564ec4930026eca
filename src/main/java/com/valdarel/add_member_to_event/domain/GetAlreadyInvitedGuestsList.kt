/*
 * Gives read access to the repository's already-invited members as a StateFlow, called like a
 * function through operator invoke.
 */
package com.valdarel.add_member_to_event.domain

import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.flow.StateFlow

class GetAlreadyInvitedGuestsList(private val repository: AddMemberToEventRepository) {
    operator fun invoke(): StateFlow<List<Member>> = repository.getAlreadyInvitedGuestsList()
}
