/*
 * Forwards participant searches and error observation to the repository, exposing both as flows
 * for the presentation layer to collect.
 */
package com.valdarel.search_participants.domain.use_case

import androidx.paging.PagingData
import com.valdarel.search_participants.domain.ParticipantRepository
import com.valdarel.search_participants.domain.ParticipantsEntity
import com.valdarel.tribe.core.data.ApplicationError
import kotlinx.coroutines.flow.Flow

class SearchParticipants(
    private val userRepository: ParticipantRepository
) {
    /**
     * Query text and event id pass straight through; paging and loading are left to the
     * repository.
     */
    fun search(
        search: String, eventId: Long
    ): Flow<PagingData<ParticipantsEntity>> = userRepository
        .findUser(search, eventId)
    fun getError(): Flow<ApplicationError?> = userRepository.getErrors()
}
