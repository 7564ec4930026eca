/*
 * Defines the data contract for adding members to an event: paged Member flows for users and
 * friends, with variants for an existing event, plus the invite call that returns a Boolean.
 * Shared state is read back as StateFlow: event id, search text and the already-invited list.
 * setEventId, setNameToSearch and makeUserInvited are the write side, and resetRepositoryData
 * clears the stored data. Extending ErrorHandler supplies the getErrors() that GetErrorUseCase
 * reads.
 */
package com.valdarel.add_member_to_event.domain

import androidx.paging.PagingData
import com.valdarel.add_member_to_event.data.dto.UsersToInvite
import com.valdarel.tribe.core.data.ErrorHandler
import com.valdarel.tribe.core.data.entities.Member
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AddMemberToEventRepository : ErrorHandler {
    fun getAllUsers(): Flow<PagingData<Member>>

    fun searchUsers(name: String): Flow<PagingData<Member>>

    fun searchFriends(name: String): Flow<PagingData<Member>>

    fun getAllFriends(): Flow<PagingData<Member>>

    suspend fun inviteUsers(users: UsersToInvite, eventId: Long): Boolean

    fun setEventId(eventId: Long)

    fun getUsersWhenInviteToExistingEvent(
        eventId: Long,
        search: String,
        isFriend: Boolean
    ): Flow<PagingData<Member>>

    fun getFriendsWhenInviteToExistingEvent(
        eventId: Long,
        search: String,
        isFriend: Boolean
    ): Flow<PagingData<Member>>

    fun setNameToSearch(name: String)

    fun getNameToSearch(): StateFlow<String>

    fun getEventId(): StateFlow<Long>

    fun getAlreadyInvitedGuestsList(): StateFlow<List<Member>>

    fun resetRepositoryData()

    fun makeUserInvited(member: Member)
}
