/*
 * Forwards the given category list unchanged to the repository to be saved; the checked flags are
 * whatever the caller set before calling.
 */
package com.valdarel.onboarding.domain.use_cases

import com.valdarel.onboarding.domain.OnBoardingRepository
import com.valdarel.onboarding.domain.entity.TypesCategoriesEvents

class SetChoiceCategoryToStorage(private val repository: OnBoardingRepository) {

    suspend operator fun invoke(categories : List<TypesCategoriesEvents>) {
        repository.saveChoiceCategory(categories)
    }
}
