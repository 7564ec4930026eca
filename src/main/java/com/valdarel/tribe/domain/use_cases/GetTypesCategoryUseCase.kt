/*
 * Returns the repository's nullable StateFlow of event type categories.
 */
package com.valdarel.tribe.domain.use_cases

import com.valdarel.tribe.domain.MapRepository

class GetTypesCategoryUseCase (private val repository: MapRepository) {

    operator fun invoke() = repository.getTypeCategory()
}
