/*
 * Forwards a name to repository.searchUsers through a method called getUsers and returns the paged
 * Member flow unchanged.
 */
package com.valdarel.add_member_to_event.domain

import androidx.paging.PagingData
import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.flow.Flow

class SearchUsersUseCase(private val repository: AddMemberToEventRepository) {

    fun getUsers(name: String): Flow<PagingData<Member>> = repository.searchUsers(name)
}
