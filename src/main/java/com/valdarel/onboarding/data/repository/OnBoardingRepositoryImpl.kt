/*
 * Fetches onboarding event types for each theme from a remote service, maps them to domain
 * objects, and saves the user's chosen categories to local storage. fetchAllCategories must run
 * before saveChoiceCategory. It fills the cached full list of event types, and saving builds its
 * records only from that cache. If the cache is still empty, saving passes an empty list to
 * storage.
 */
package com.valdarel.onboarding.data.repository

import com.valdarel.onboarding.data.DataToDomainMapper
import com.valdarel.onboarding.data.dto.TypesCategoriesEventsDto
import com.valdarel.onboarding.data.retrofit.OnBoardingService
import com.valdarel.onboarding.domain.OnBoardingRepository
import com.valdarel.onboarding.domain.entity.TypesCategoriesEvents
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.core.data.repositorys.events.FetchEventsRepository
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.EventTypeCloudDto

class OnBoardingRepositoryImpl(
    private val onBoardingService: OnBoardingService,
    private val mapper: DataToDomainMapper,
    private val typesCategoryStorage: TypeEventStorage,
    private val fetchEventsRepository: FetchEventsRepository
) : OnBoardingRepository {

    /**
     * Starts empty and is replaced only by fetchAllCategories.
     */
    private var allEventsCloud = listOf<EventTypeCloudDto>()

    override suspend fun getTypesCategoriesForLightTheme(): List<TypesCategoriesEvents> {
        // The same flag goes to the request and the mapper, which keeps both on one theme.
        return onBoardingService.getTypesCategories(false).map { it.map(mapper, false) }
    }

    override suspend fun getTypesCategoriesForDarkTheme(): List<TypesCategoriesEvents> {
        return onBoardingService.getTypesCategories(true).map { it.map(mapper, true) }
    }

    override suspend fun saveChoiceCategory(categories: List<TypesCategoriesEvents>) {
        val checkedsCategories = categories.filter { it.checked }.map { it.typeEventId }

        // Only the counts are compared. With 4 categories offered and 4 checked, this is true.
        // With an empty list, 0 equals 0, so it is also true.
        val allCategoripIsChecked = checkedsCategories.size == categories.size

        // When every offered category is checked, all known event types are stored as checked
        val listCaetogry = allEventsCloud
            .map {
                EventTypeDto(
                    it.typeEventId,
                    it.typeName,
                    if (allCategoripIsChecked) true else checkedsCategories.contains(it.typeEventId)
                )
            }

        typesCategoryStorage.save(listCaetogry)
    }

    override suspend fun fetchAllCategories() {
        allEventsCloud = fetchEventsRepository.loadAllType()
    }

}
