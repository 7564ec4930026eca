/*
 * Asks the repository to load all type categories. It returns nothing.
 */
package com.valdarel.tribe.domain.use_cases

import com.valdarel.tribe.domain.MapRepository

class LoadTypesEventsUseCase(private val repository: MapRepository) {

    suspend operator fun invoke() {
        repository.loadAllTypesCategory()
    }
}
