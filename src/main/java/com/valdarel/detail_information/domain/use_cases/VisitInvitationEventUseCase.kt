/*
 * Passes an event id to the repository's visitInvitationEvent and returns its result; it must be
 * called from a coroutine.
 */
package com.valdarel.detail_information.domain.use_cases

import com.valdarel.detail_information.domain.DetailInformationRepository

class VisitInvitationEventUseCase(
  private val repository: DetailInformationRepository
) {
  suspend operator fun invoke(eventId: Long) = repository.visitInvitationEvent(eventId = eventId)
}
