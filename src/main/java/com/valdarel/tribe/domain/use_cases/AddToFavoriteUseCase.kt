/*
 * Adds an event to favorites through the repository and returns its Resource result.
 */
package com.valdarel.tribe.domain.use_cases

import com.valdarel.tribe.domain.MapRepository

class AddToFavoriteUseCase(private val repository: MapRepository) {

    suspend operator fun invoke(eventId: Int) = repository.addToFavorite(eventId)
}
