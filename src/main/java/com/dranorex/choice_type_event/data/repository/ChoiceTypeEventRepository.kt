/*
 * Contract for loading event-type categories as domain models, with separate suspend calls for
 * light and dark themes.
 */
package com.dranorex.choice_type_event.data.repository

import com.dranorex.choice_type_event.domain.TypesCategoriesChoiceDomain

interface ChoiceTypeEventRepository {
    suspend fun getTypesCategoriesForLightTheme(): List<TypesCategoriesChoiceDomain>
    suspend fun getTypesCategoriesForDarkTheme(): List<TypesCategoriesChoiceDomain>
}
