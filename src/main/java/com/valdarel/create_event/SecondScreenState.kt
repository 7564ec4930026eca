/*
 * States a screen can report: progress, a loaded avatar, an event or update response, and three
 * failure kinds.
 */
package com.valdarel.create_event

import com.valdarel.create_event.data.dto.EventResponseDto
import com.valdarel.create_event.data.dto.UpdateEventResponseDto

sealed class SecondScreenState {
    object AvatarLoaded : SecondScreenState()
    object Loading : SecondScreenState()
    /**
     * The response may be null, so observers must handle a missing body.
     */
    data class EventResponse(val response: EventResponseDto?) : SecondScreenState()
    data class UpdatedEvent(val response: UpdateEventResponseDto?) : SecondScreenState()
    object UnknownError : SecondScreenState()
    object NetworkError : SecondScreenState()
    data class ApiError(val code: Int) : SecondScreenState()
}
