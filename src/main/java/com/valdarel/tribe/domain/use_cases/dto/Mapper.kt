/*
 * Converts event-type and event-content DTOs into the domain entities the feed uses. It also
 * implements both event-type mappers, so stored and cloud types become EventTypeFeedDto. The two
 * grouping methods keep the contents whose eventType equals the type name and convert each one
 * through mapContentDtoToContentEntity, which builds the nested address and participant entities
 * and fills in defaults for missing fields. The injected applicationToken supplies the user id
 * stamped onto every content entity.
 */
package com.valdarel.tribe.domain.use_cases.dto

import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.EventTypeCloudDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto.EventAddressDto
import com.valdarel.tribe.core.data.token_storage.ApplicationToken

class Mapper(
    private val applicationToken: ApplicationToken
) : EventTypeDto.Mapper<EventTypeFeedDto>, EventTypeCloudDto.Mapper<EventTypeFeedDto> {

    /**
     * Builds one type's group by exact type-name match, maps each match, then keeps at most
     * MAX_COUNT_IN_LIST in input order; for example, 250 matches yield the first 100 entities.
     * textForSearch starts empty.
     */
    fun mapAllEventsByTypeDtoToEntity(
        eventTypeDto: EventTypeFeedDto,
        contentListDto: List<ContentDto>
    ): AllEventEntity {

        return AllEventEntity(
            typeEventId = eventTypeDto.id,
            typeName = eventTypeDto.type_name,
            checked = eventTypeDto.type_checked,
            listContentEntity = contentListDto.filter { it.eventType == eventTypeDto.type_name }
                .map { mapContentDtoToContentEntity(it) }.take(MAX_COUNT_IN_LIST),
            textForSearch = ""
        )
    }

    /**
     * Same grouping as the method above but with no cap, so every matching content is kept.
     */
    fun mapAllEventsByTypeDtoToEntityByLocal(
        eventTypeDto: EventTypeFeedDto,
        contentListDto: List<ContentDto>
    ): AllEventEntity {

        return AllEventEntity(
            typeEventId = eventTypeDto.id,
            typeName = eventTypeDto.type_name,
            checked = eventTypeDto.type_checked,
            listContentEntity = contentListDto.filter { it.eventType == eventTypeDto.type_name }
                .map { mapContentDtoToContentEntity(it) },
            textForSearch = ""
        )
    }

    /**
     * Null optional fields get defaults: favorite and finished become false, a missing start time
     * gets fixed fallback text, and a missing organizer or description uses the companion
     * constants. Null participants become an empty list, while isPrivate, isPresenceOfAlcohol and
     * isFree pass through unchanged.
     */
    fun mapContentDtoToContentEntity(
        contentDto: ContentDto
    ): ContentEntity =
        ContentEntity(
            avatarUrl = contentDto.avatarUrl,
            eventAddress = mapEventAddressDtoToEventAddressEntity(contentDto.eventAddress),
            eventId = contentDto.eventId,
            eventName = contentDto.eventName,
            eventType = contentDto.eventType,
            favoriteEvent = contentDto.favoriteEvent ?: false,
            isPrivate = contentDto.isPrivate,
            startTime = contentDto.startTime ?: "Приватное событие",
            isFinished = contentDto.isFinished ?: false,
            organizerUsername = contentDto.organizerUsername ?: NICK_NAME_NULL,
            description = contentDto.description ?: DESCRIPTION_NULL,
            isPresenceOfAlcohol = contentDto.isPresenceOfAlcohol,
            participants = contentDto.participants?.map {
                EventMembersEntity(
                    participantId = it.participant_id,
                    participantAvatarUrl = it.participant_avatar_url
                )
            } ?: listOf(),
            myId = applicationToken.userId,
            isFreeEvent = contentDto.isFree
        )

    /**
     * A null address, or any null field in it, gives fixed fallback text for that field and 0.0
     * coordinates, so a missing coordinate cannot be told apart from a real 0.0.
     */
    private fun mapEventAddressDtoToEventAddressEntity(
        dtoAddress: EventAddressDto?
    ): EventAddressEntity = EventAddressEntity(
        building = dtoAddress?.building ?: "Приватное событие",
        city = dtoAddress?.city ?: "Приватное событие",
        district = dtoAddress?.district ?: "Приватное событие",
        eventLatitude = dtoAddress?.eventLatitude ?: 0.0,
        eventLongitude = dtoAddress?.eventLongitude ?: 0.0,
        floor = dtoAddress?.floor ?: "Приватное событие",
        houseNumber = dtoAddress?.houseNumber ?: "Приватное событие",
        region = dtoAddress?.region ?: "Приватное событие",
        street = dtoAddress?.street ?: "Приватное событие"
    )

    /**
     * Mapping from a stored type keeps its stored checked flag.
     */
    override fun map(typeEventId: Int, typeEventName: String, checked: Boolean): EventTypeFeedDto =
        EventTypeFeedDto(typeEventId, typeEventName, checked)

    /**
     * Cloud types carry no flag, so they always start checked.
     */
    override fun map(typeEventId: Int, typeEventName: String): EventTypeFeedDto =
        EventTypeFeedDto(typeEventId, typeEventName, true)

    companion object {
        private const val DESCRIPTION_NULL = "Описание отсутствует"
        private const val NICK_NAME_NULL = "Ник-Нейм отсутствует"
        // Upper bound applied only by mapAllEventsByTypeDtoToEntity.
        private const val MAX_COUNT_IN_LIST = 100
    }

}
