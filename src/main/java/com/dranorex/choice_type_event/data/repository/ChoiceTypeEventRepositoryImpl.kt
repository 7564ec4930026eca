/*
 * Serves event-type categories cache-first: each theme method checks its own slot in
 * AnimationChoiceEventStorage.Base, maps the stored DTOs when present, and otherwise fetches them
 * from ChoiceTypeEventService, saves the response, then maps it. Light and dark are cached
 * independently, so a hit for one theme says nothing about the other. Mapping goes through each
 * DTO's map with the shared DataToDomainMapper and a flag that is false for light and true for
 * dark.
 */
package com.dranorex.choice_type_event.data.repository

import com.dranorex.choice_type_event.data.AnimationChoiceEventStorage
import com.dranorex.choice_type_event.data.DataToDomainMapper
import com.dranorex.choice_type_event.data.dto.TypesCategoriesChoiceEvents
import com.dranorex.choice_type_event.data.retrofit.ChoiceTypeEventService
import com.dranorex.choice_type_event.domain.TypesCategoriesChoiceDomain

internal class ChoiceTypeEventRepositoryImpl(private val choiceTypeEventService: ChoiceTypeEventService,
                                             private val dataToDomainMapper: DataToDomainMapper,
                                             private val animationChoiceEventStorage: AnimationChoiceEventStorage.Base
) : ChoiceTypeEventRepository {

    override suspend fun getTypesCategoriesForLightTheme(): List<TypesCategoriesChoiceDomain> {
        val data = mutableListOf<TypesCategoriesChoiceDomain>()
        // Once storage reports light data as present, this method reads only from storage and
        // makes no network call; nothing here refreshes or expires that data.
        if (!animationChoiceEventStorage.isEmptyLight()) {
            val typesCategoriesChoiceEventsList = animationChoiceEventStorage.readLight()
            typesCategoriesChoiceEventsList.forEach { typesCategoriesChoiceEvents ->
                data.add(typesCategoriesChoiceEvents.map(dataToDomainMapper, false))
            }
            return data.toList()
        } else {
            val typesCategoriesChoiceEventsList = choiceTypeEventService.getTypesCategories(false)
            // Saving happens before mapping, so a failing map still leaves the fetched list
            // stored, while a failing network call throws before anything is saved.
            animationChoiceEventStorage.saveLight(typesCategoriesChoiceEventsList)
            typesCategoriesChoiceEventsList.forEach { typesCategoriesChoiceEvents ->
                data.add(typesCategoriesChoiceEvents.map(dataToDomainMapper, false))
            }
            return data.toList()
        }
    }

    /**
     * Follows the light path, but with the dark storage slot, is_dark=true on the request and true
     * passed to map.
     */
    override suspend fun getTypesCategoriesForDarkTheme(): List<TypesCategoriesChoiceDomain> {
        val data = mutableListOf<TypesCategoriesChoiceDomain>()
        if (!animationChoiceEventStorage.isEmptyDark()) {
            val typesCategoriesChoiceEventsList = animationChoiceEventStorage.readDark()
            typesCategoriesChoiceEventsList.forEach { typesCategoriesChoiceEvents ->
                data.add(typesCategoriesChoiceEvents.map(dataToDomainMapper, true))
            }
            return data.toList()
        } else {
            val typesCategoriesChoiceEventsList = choiceTypeEventService.getTypesCategories(true)
            animationChoiceEventStorage.saveDark(typesCategoriesChoiceEventsList)
            typesCategoriesChoiceEventsList.forEach { typesCategoriesChoiceEvents ->
                data.add(typesCategoriesChoiceEvents.map(dataToDomainMapper, true))
            }
            return data.toList()
        }
    }
}
