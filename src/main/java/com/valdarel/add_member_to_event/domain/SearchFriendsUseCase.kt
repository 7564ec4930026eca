/*
 * Forwards a name to the repository's searchFriends and returns the paged Member flow it builds;
 * the name is neither trimmed nor checked here.
 */
package com.valdarel.add_member_to_event.domain

import androidx.paging.PagingData
import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.flow.Flow

class SearchFriendsUseCase(private val repository: AddMemberToEventRepository) {

    fun searchFriends(name: String): Flow<PagingData<Member>> = repository.searchFriends(name)
}
