/*
 * Exposes the repository's paged listing of all users as one call with no arguments, returning the
 * flow unchanged.
 */
package com.valdarel.add_member_to_event.domain

import androidx.paging.PagingData
import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.flow.Flow

class GetAllUsersUseCase(private val repository: AddMemberToEventRepository) {

    fun getAllUsers(): Flow<PagingData<Member>> = repository.getAllUsers()
}
