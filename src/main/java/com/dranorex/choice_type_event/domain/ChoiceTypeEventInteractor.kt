/*
 * Declares the contract that supplies event type choices as UI models, with one list for the dark
 * theme and one for the light theme.
 */
package com.dranorex.choice_type_event.domain

import com.dranorex.choice_type_event.presentation.TypesCategoriesChoiceUi

interface ChoiceTypeEventInteractor {
    suspend fun getTypesCategoriesForDarkTheme(): List<TypesCategoriesChoiceUi>
    suspend fun getTypesCategoriesForLightTheme(): List<TypesCategoriesChoiceUi>
}
