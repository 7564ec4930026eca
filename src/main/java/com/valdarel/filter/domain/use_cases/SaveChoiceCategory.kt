/*
 * Forwards a list of chosen category ids to the filter repository for saving.
 */
package com.valdarel.filter.domain.use_cases

import com.valdarel.filter.domain.FilterRepository

class SaveChoiceCategory(private val repository: FilterRepository) {
    operator fun invoke(choiceCategoryId: List<Int>) = repository.saveChoiceCategory(choiceCategoryId)
}
