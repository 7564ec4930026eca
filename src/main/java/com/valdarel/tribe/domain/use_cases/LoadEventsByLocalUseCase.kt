/*
 * Asks the repository to load events using the given string-keyed search parameters. It returns
 * nothing.
 */
package com.valdarel.tribe.domain.use_cases

import com.valdarel.tribe.domain.MapRepository

class LoadEventsByLocalUseCase(private val repository: MapRepository) {

    suspend operator fun invoke(search: Map<String, String>) {
        repository.loadEventsByLocal(search)
    }
}
