/*
 * Runs the repository's full category fetch; it returns Unit, so any effect stays inside the
 * repository.
 */
package com.valdarel.onboarding.domain.use_cases

import com.valdarel.onboarding.domain.OnBoardingRepository

class GetTypesCategoryFullList(private val repository : OnBoardingRepository) {

    suspend operator fun invoke() {
        repository.fetchAllCategories()
    }
}
