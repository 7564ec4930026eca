/*
 * Declares participant queries for an event: a suspending count of present participants and a
 * paged stream filtered by a phone string.
 */
package com.valdarel.scan_invitation.domain

import androidx.paging.PagingData
import com.valdarel.scan_invitation.domain.exception.ResponseException
import com.valdarel.scan_invitation.domain.model.Participant
import kotlinx.coroutines.flow.Flow

interface ParticipantRepository {
    suspend fun getPresentParticipantsCount(eventId: Long): Int
    @Throws(ResponseException::class)
    fun getPresentParticipants(phone: String, eventId: Long): Flow<PagingData<Participant>>
}
