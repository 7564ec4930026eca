/*
 * Passes the paged list of an event's present participants, filtered by phone, straight through
 * from the repository.
 */
package com.valdarel.scan_invitation.domain.use_cases

import androidx.paging.PagingData
import com.valdarel.scan_invitation.domain.ParticipantRepository
import com.valdarel.scan_invitation.domain.model.Participant
import kotlinx.coroutines.flow.Flow

class GetPresentParticipantsUseCase(
    private val repository: ParticipantRepository,
) {
    /**
     * Arguments are passed by name because the repository takes phone before eventId.
     */
    fun getPresentParticipants(eventId: Long, phone: String): Flow<PagingData<Participant>> {
        return repository.getPresentParticipants(phone = phone, eventId = eventId)
    }
}
