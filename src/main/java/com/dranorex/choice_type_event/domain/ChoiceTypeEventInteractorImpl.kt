/*
 * Fetches the event type entries for the requested theme from the repository and turns each one
 * into a UI model with the shared mapper. Both methods build their lists the same way and keep the
 * repository's order.
 */
package com.dranorex.choice_type_event.domain

import com.dranorex.choice_type_event.data.repository.ChoiceTypeEventRepository
import com.dranorex.choice_type_event.presentation.TypesCategoriesChoiceUi

class ChoiceTypeEventInteractorImpl(
    private val repository: ChoiceTypeEventRepository,
    private val domainToUiMapper: DomainToUiMapper
) : ChoiceTypeEventInteractor {
    override suspend fun getTypesCategoriesForLightTheme(): List<TypesCategoriesChoiceUi> {
        // Each entry maps itself by taking the mapper, so its private fields never leave the
        // domain class. An empty repository result gives an empty list.
        return buildList {
            repository.getTypesCategoriesForLightTheme().forEach { hobbyDomain ->
                add(hobbyDomain.map(domainToUiMapper))
            }
        }
    }

    override suspend fun getTypesCategoriesForDarkTheme(): List<TypesCategoriesChoiceUi> {
        return buildList {
            repository.getTypesCategoriesForDarkTheme().forEach { hobbyDomain ->
                add(hobbyDomain.map(domainToUiMapper))
            }
        }
    }
}
