/*
 * Returns the repository's state flow of stored filter values, so callers observe loading results
 * through this single entry point.
 */
package com.valdarel.filter.domain.use_cases

import com.valdarel.filter.domain.FilterRepository
import com.valdarel.filter.domain.ResourceFilter
import com.valdarel.filter.domain.entity.ValuesFilterEntity
import kotlinx.coroutines.flow.StateFlow

class LoadValuesFilterUseCase(
    private val repository: FilterRepository
) {
    operator fun invoke(): StateFlow<ResourceFilter<ValuesFilterEntity>?> = repository.loadValuesFilter()
}
