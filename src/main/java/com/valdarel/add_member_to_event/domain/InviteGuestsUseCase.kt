/*
 * Sends the users to invite and an event id through the repository; the return type is inferred as
 * its Boolean result.
 */
package com.valdarel.add_member_to_event.domain

import com.valdarel.add_member_to_event.data.dto.UsersToInvite

class InviteGuestsUseCase(private val repository: AddMemberToEventRepository) {
    suspend fun inviteGuests(users: UsersToInvite, eventId: Long) =
        repository.inviteUsers(users, eventId)
}
