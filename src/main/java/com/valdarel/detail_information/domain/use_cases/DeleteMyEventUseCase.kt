/*
 * Passes an event id to the repository's deleteMyEvent and returns its result; it must be called
 * from a coroutine.
 */
package com.valdarel.detail_information.domain.use_cases

import com.valdarel.detail_information.domain.DetailInformationRepository

class DeleteMyEventUseCase(
  private val repository: DetailInformationRepository
) {
  suspend operator fun invoke(eventId: Long) = repository.deleteMyEvent(eventId = eventId)
}
