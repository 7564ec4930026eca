/*
 * Stores an event id in the repository by delegating to setEventId through operator invoke.
 */
package com.valdarel.add_member_to_event.domain

class SetEventIdUseCase(private val repository: AddMemberToEventRepository) {
    operator fun invoke(eventId: Long) = repository.setEventId(eventId)
}
