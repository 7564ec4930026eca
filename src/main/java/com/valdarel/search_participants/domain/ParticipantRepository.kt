/*
 * Contract for paged participant lookup by phone within an event, plus error handling and
 * resetting.
 */
package com.valdarel.search_participants.domain

import androidx.paging.PagingData
import com.valdarel.tribe.core.data.ErrorHandler
import kotlinx.coroutines.flow.Flow

interface ParticipantRepository : ErrorHandler {

    fun findUser(phone: String, eventId: Long): Flow<PagingData<ParticipantsEntity>>

    fun resetError()
}
