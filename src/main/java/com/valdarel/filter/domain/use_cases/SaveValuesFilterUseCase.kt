/*
 * Hands a complete filter values entity to the repository's save method and returns whatever that
 * call returns.
 */
package com.valdarel.filter.domain.use_cases

import com.valdarel.filter.domain.FilterRepository
import com.valdarel.filter.domain.entity.ValuesFilterEntity

class SaveValuesFilterUseCase(
    private val repository: FilterRepository
) {
    operator fun invoke(valuesFilterEntity: ValuesFilterEntity) = repository.saveValuesFilter(valuesFilterEntity)
}
