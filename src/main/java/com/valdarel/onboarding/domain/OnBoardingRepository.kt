/*
 * Suspending contract for onboarding categories: separate dark and light theme lists, a full fetch
 * that returns nothing, and saving the chosen categories.
 */
package com.valdarel.onboarding.domain

import com.valdarel.onboarding.domain.entity.TypesCategoriesEvents

interface OnBoardingRepository {

    suspend fun getTypesCategoriesForDarkTheme() : List<TypesCategoriesEvents>
    suspend fun getTypesCategoriesForLightTheme() : List<TypesCategoriesEvents>
    suspend fun fetchAllCategories()
    suspend fun saveChoiceCategory(categories : List<TypesCategoriesEvents>)

}
