/*
 * Chooses the dark or light theme category list from the repository, according to the flag passed
 * in at call time.
 */
package com.valdarel.onboarding.domain.use_cases

import com.valdarel.onboarding.domain.OnBoardingRepository
import com.valdarel.onboarding.domain.entity.TypesCategoriesEvents

class GetTypesCategoriesUseCase(private val repository: OnBoardingRepository) {

    suspend operator fun invoke(isDarkTheme: Boolean): List<TypesCategoriesEvents> {

        // Inside with, the if expression's result is returned straight out of invoke.
        with(repository) {
            return if (isDarkTheme) getTypesCategoriesForDarkTheme()
            else getTypesCategoriesForLightTheme()
        }

    }

}
