/*
 * Passes an event id to the repository's refuseFromPrivateEvent and returns its result; it must be
 * called from a coroutine.
 */
package com.valdarel.detail_information.domain.use_cases

import com.valdarel.detail_information.domain.DetailInformationRepository

class RefuseFromPrivateEventUseCase(
  private val repository: DetailInformationRepository
) {
  suspend operator fun invoke(eventId: Long) = repository.refuseFromPrivateEvent(eventId = eventId)
}
