/*
 * Passes an event id to the repository's loadEventInformation and returns whatever it yields; it
 * must be called from a coroutine.
 */
package com.valdarel.detail_information.domain.use_cases

import com.valdarel.detail_information.domain.DetailInformationRepository

class LoadEventInformationUseCase(
  private val repository: DetailInformationRepository
) {
  suspend operator fun invoke(eventId: Long) = repository.loadEventInformation(eventId = eventId)
}
