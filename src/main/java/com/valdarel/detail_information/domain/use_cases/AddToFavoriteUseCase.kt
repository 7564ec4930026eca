/*
 * Passes an event id to the repository's addToFavorite and returns its result; it must be called
 * from a coroutine.
 */
package com.valdarel.detail_information.domain.use_cases

import com.valdarel.detail_information.domain.DetailInformationRepository

class AddToFavoriteUseCase(
  private val repository: DetailInformationRepository
) {
  suspend operator fun invoke(eventId: Long) = repository.addToFavorite(eventId = eventId)
}
