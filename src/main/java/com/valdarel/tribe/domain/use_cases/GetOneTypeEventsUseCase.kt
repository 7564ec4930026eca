/*
 * Returns the repository's nullable StateFlow with the content of one type.
 */
package com.valdarel.tribe.domain.use_cases

import com.valdarel.tribe.domain.MapRepository

class GetOneTypeEventsUseCase(private val repository: MapRepository) {

    operator fun invoke() = repository.getOneTypesEvents()
}
