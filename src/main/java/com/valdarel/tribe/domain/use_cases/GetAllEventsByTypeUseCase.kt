/*
 * Returns the repository's SharedFlow of events-by-type results, unchanged.
 */
package com.valdarel.tribe.domain.use_cases

import com.valdarel.tribe.domain.MapRepository

class GetAllEventsByTypeUseCase(private val repository: MapRepository) {

    operator fun invoke() = repository.getEventsByType()
}
