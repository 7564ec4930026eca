/*
 * Forwards an event id to the repository's visitOpenEvent and returns whatever that suspend call
 * returns.
 */
package com.valdarel.detail_information.domain.use_cases

import com.valdarel.detail_information.domain.DetailInformationRepository

class VisitOpenEventUseCase(private val repository: DetailInformationRepository) {

    suspend operator fun invoke(eventId: Long) = repository.visitOpenEvent(eventId)
}
