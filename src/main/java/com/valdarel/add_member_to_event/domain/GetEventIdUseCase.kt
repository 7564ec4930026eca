/*
 * Returns the repository's event id as a StateFlow, called like a function through operator
 * invoke.
 */
package com.valdarel.add_member_to_event.domain

import kotlinx.coroutines.flow.StateFlow

class GetEventIdUseCase(private val repository: AddMemberToEventRepository) {
    operator fun invoke(): StateFlow<Long> = repository.getEventId()
}
