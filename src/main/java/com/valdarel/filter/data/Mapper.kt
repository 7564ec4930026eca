/*
 * Converts filter data between layers: event-type DTOs become entities for the domain, and saved
 * filter values move between the domain ValuesFilterEntity and the storage ValueFilterDTO. The two
 * override methods act as callbacks: the entity's or DTO's own mapFromFilterEntity or
 * mapFromFilterDTO passes in its fields, and this class builds the other type from them. Every
 * field is copied as is, nulls included, so no defaults, validation or unit conversion happen
 * here.
 */
package com.valdarel.filter.data

import com.valdarel.filter.data.dto.EventTypeFilterDTO
import com.valdarel.filter.domain.entity.EventTypeEntity
import com.valdarel.filter.domain.entity.ValuesFilterEntity
import com.valdarel.tribe.core.data.filter_storage.dto.ValueFilterDTO

class Mapper : ValuesFilterEntity.Mapper<ValueFilterDTO>,
    ValueFilterDTO.Mapper<ValuesFilterEntity> {

    /**
     * Keeps the order and length of the input, and type_checked becomes checked. The Boolean is
     * copied by value, so later changes to the DTO's flag do not reach entities that were already
     * built.
     */
    fun mapTypesEventDTOToEntity(eventTypesDTO: List<EventTypeFilterDTO>): List<EventTypeEntity> {
        return eventTypesDTO.map {
            EventTypeEntity(
                id = it.id,
                name = it.type_name,
                checked = it.type_checked
            )
        }
    }

    /**
     * Reached through ValuesFilterEntity.mapFromFilterEntity(mapper), as in saveFilterToStorage.
     * distanceInMeters and the dates stay unparsed strings on both sides.
     */
    override fun mapFromFilterEntity(
        eventTypeId: List<Int>?,
        addressEvent: String?,
        distanceInMeters: String?,
        longitude: Double?,
        latitude: Double?,
        startDate: String?,
        endDate: String?,
        numberOfParticipantsMin: Int?,
        numberOfParticipantsMax: Int?,
        partsOfDay: String?,
        durationEventInHoursMin: Int?,
        durationEventInHoursMax: Int?,
        isPresenceOfAlcohol: Boolean?,
        isFree: Boolean?,
        isEighteenYearLimit: Boolean?,
        isFinished: Boolean?
    ): ValueFilterDTO {

        return ValueFilterDTO(
            eventTypeId = eventTypeId,
            addressEvent = addressEvent,
            distanceInMeters = distanceInMeters,
            longitude = longitude,
            latitude = latitude,
            startDate = startDate,
            endDate = endDate,
            numberOfParticipantsMin = numberOfParticipantsMin,
            numberOfParticipantsMax = numberOfParticipantsMax,
            partsOfDay = partsOfDay,
            durationEventInHoursMin = durationEventInHoursMin,
            durationEventInHoursMax = durationEventInHoursMax,
            isPresenceOfAlcohol = isPresenceOfAlcohol,
            isFree = isFree,
            isEighteenYearLimit = isEighteenYearLimit,
            isFinished = isFinished,
        )
    }

    /**
     * The inverse of mapFromFilterEntity, using the same field-for-field copy, so a null field
     * stays null in the resulting entity.
     */
    override fun mapFromFilterDTO(
        eventTypeId: List<Int>?,
        addressEvent: String?,
        distanceInMeters: String?,
        longitude: Double?,
        latitude: Double?,
        startDate: String?,
        endDate: String?,
        numberOfParticipantsMin: Int?,
        numberOfParticipantsMax: Int?,
        partsOfDay: String?,
        durationEventInHoursMin: Int?,
        durationEventInHoursMax: Int?,
        isPresenceOfAlcohol: Boolean?,
        isFree: Boolean?,
        isEighteenYearLimit: Boolean?,
        isFinished: Boolean?
    ): ValuesFilterEntity {

        return ValuesFilterEntity(
            eventTypeId = eventTypeId,
            addressEvent = addressEvent,
            distanceInMeters = distanceInMeters,
            longitude = longitude,
            latitude = latitude,
            startDate = startDate,
            endDate = endDate,
            numberOfParticipantsMin = numberOfParticipantsMin,
            numberOfParticipantsMax = numberOfParticipantsMax,
            partsOfDay = partsOfDay,
            durationEventInHoursMin = durationEventInHoursMin,
            durationEventInHoursMax = durationEventInHoursMax,
            isPresenceOfAlcohol = isPresenceOfAlcohol,
            isFree = isFree,
            isEighteenYearLimit = isEighteenYearLimit,
            isFinished = isFinished,
        )

    }


}
