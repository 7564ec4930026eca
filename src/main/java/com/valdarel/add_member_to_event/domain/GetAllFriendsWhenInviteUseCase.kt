/*
 * Passes an event id, search text and friend flag to getFriendsWhenInviteToExistingEvent and
 * returns the paged Member flow unchanged.
 */
package com.valdarel.add_member_to_event.domain

import androidx.paging.PagingData
import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.flow.Flow

class GetAllFriendsWhenInviteUseCase(
    private val repository: AddMemberToEventRepository
) {
    /**
     * isFriend is forwarded as given; nothing here forces it to true.
     */
    fun getFriends(
        eventId: Long,
        search: String,
        isFriend: Boolean
    ): Flow<PagingData<Member>> =
        repository.getFriendsWhenInviteToExistingEvent(eventId, search, isFriend)
}
