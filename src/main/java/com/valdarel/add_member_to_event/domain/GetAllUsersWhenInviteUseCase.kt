/*
 * Passes an event id, search text and friend flag straight to getUsersWhenInviteToExistingEvent
 * and returns its paged Member flow for inviting into an existing event.
 */
package com.valdarel.add_member_to_event.domain

import androidx.paging.PagingData
import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.flow.Flow

class GetAllUsersWhenInviteUseCase(
    private val repository: AddMemberToEventRepository
) {
    fun getUsers(
        eventId: Long,
        search: String,
        isFriend: Boolean
    ): Flow<PagingData<Member>> =
        repository.getUsersWhenInviteToExistingEvent(eventId, search, isFriend)
}
