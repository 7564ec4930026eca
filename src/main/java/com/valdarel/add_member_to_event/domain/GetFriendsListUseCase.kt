/*
 * Wraps the repository's getAllFriends and returns its paged friend flow, with no search text or
 * event id.
 */
package com.valdarel.add_member_to_event.domain

import androidx.paging.PagingData
import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.flow.Flow

class GetFriendsListUseCase(private val repository: AddMemberToEventRepository) {

    fun getFriendsList(): Flow<PagingData<Member>> = repository.getAllFriends()
}
