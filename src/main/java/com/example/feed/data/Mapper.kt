/*
 * Turns feed DTOs into domain entities and builds event-type DTOs. Each category becomes an
 * AllEventEntity seeded with shimmer placeholders. Each content DTO becomes a ContentEntity: nulls
 * are replaced by defaults, image file names get base URLs in front, and the timestamp is split
 * into time and date text. The current user's id comes from ApplicationToken.
 */
package com.example.feed.data

import com.valdarel.tribe.core.data.category_storage.dto.EventTypeDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.EventTypeCloudDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto.ContentDto
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto.EventAddressDto
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.example.feed.data.dto.EventTypeFeedDto
import com.example.feed.domain.entity.AllEventEntity
import com.example.feed.domain.entity.ContentEntity
import com.example.feed.domain.entity.EventAddressEntity
import com.example.feed.domain.entity.EventMembersEntity
import com.example.feed.domain.entity.ShimmerContentEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class Mapper(
    private val applicationToken: ApplicationToken
): EventTypeDto.Mapper<EventTypeFeedDto>, EventTypeCloudDto.Mapper<EventTypeFeedDto>{

    companion object{
        private const val BASE_IMAGE_URL = "https://app.example/api/v1/events/avatars/"
        private const val BASE_URL_AVATAR_MEMBERS = "https://app.example/api/v1/user/avatar/"

        private const val TIME_FORMAT = "HH:mm"
        private const val DATE_FORMAT = "dd MMMM, yyyy"
        private const val EMPTY_STRING = ""
        private const val DESCRIPTION_NULL = "Описание отсутствует"
        private const val NICK_NAME_NULL = "Ник-Нейм отсутствует"
        /**
         * Server timestamps must match this pattern, where a time part of 18:30:00 after the T
         * becomes 18:30 under TIME_FORMAT.
         */
        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }

    /**
     * Two loading placeholders, and the same list instance is handed to every AllEventEntity built
     * below.
     */
    private val shimmerList = listOf(
        ShimmerContentEntity(
            shimmerOn = true,
            eventId = -2,
            favoriteEvent = false
        ),
        ShimmerContentEntity(
            shimmerOn = true,
            eventId = -1,
            favoriteEvent = false
        )
    )


    /**
     * Starts each category with the shimmer placeholders, not real content, and copies the checked
     * flag from the DTO.
     */
    fun mapAllEventsByTypeDtoToEntity(eventTypeDto: EventTypeFeedDto): AllEventEntity =
        AllEventEntity(
            typeEventId = eventTypeDto.id,
            typeName = eventTypeDto.type_name,
            checked = eventTypeDto.type_checked,
            listContentEntity = shimmerList
        )

    /**
     * Picks the lexicographically smallest file name, so ["b.jpg", "a.jpg"] yields BASE_IMAGE_URL
     * plus "a.jpg", and an empty list yields an empty string.
     */
    private fun avatarUrl(listAvatarUrl: List<String>): String = listAvatarUrl.minOrNull().let {
        it?.let { BASE_IMAGE_URL.plus(it) }
    } ?: EMPTY_STRING

    fun mapContentDtoToContentEntity(contentDto: ContentDto): ContentEntity{
        val listParticipants = mutableListOf<EventMembersEntity>()
        // A null participant list yields an empty list, and each member's avatar name is appended
        // unchanged to the member avatar base URL.
        contentDto.participants?.forEach { memberDto ->
            listParticipants.add(
                EventMembersEntity(
                    participantId = memberDto.participant_id,
                    participantAvatarUrl = BASE_URL_AVATAR_MEMBERS.plus(memberDto.participant_avatar_url)
                )
            )
        }

        // startTime and startDate both come from the same timestamp, and nullable flags default to
        // false. A missing organizer name still gets the @ prefix, and myId is read from
        // ApplicationToken on each call.
        return ContentEntity(
            avatarUrl = avatarUrl(contentDto.avatarUrl),
            eventAddress = mapEventAddressDtoToEventAddressEntity(contentDto.eventAddress),
            eventId = contentDto.eventId,
            eventName = contentDto.eventName,
            eventType = contentDto.eventType,
            favoriteEvent = contentDto.favoriteEvent ?: false,
            isPrivate = contentDto.isPrivate,
            startTime = timeFormatter(contentDto.startTime, TIME_FORMAT),
            startDate = timeFormatter(contentDto.startTime, DATE_FORMAT),
            isFinished = contentDto.isFinished ?: false,
            organizerUsername = "@".plus(contentDto.organizerUsername ?: NICK_NAME_NULL),
            description = contentDto.description ?: DESCRIPTION_NULL,
            isPresenceOfAlcohol = contentDto.isPresenceOfAlcohol,
            participants = listParticipants,
            myId = applicationToken.userId,
            isFree = contentDto.isFree ?: false,
        )
    }

    /**
     * A null address, or any null field in it, becomes an empty string or 0.0 coordinates, so the
     * entity holds no nulls.
     */
    private fun mapEventAddressDtoToEventAddressEntity(dtoAddress: EventAddressDto?): EventAddressEntity =
        EventAddressEntity(
            building = dtoAddress?.building ?: EMPTY_STRING,
            city = dtoAddress?.city ?: EMPTY_STRING,
            district = dtoAddress?.district ?: EMPTY_STRING,
            eventLatitude = dtoAddress?.eventLatitude ?: 0.0,
            eventLongitude = dtoAddress?.eventLongitude ?: 0.0,
            floor = dtoAddress?.floor ?: EMPTY_STRING,
            houseNumber = dtoAddress?.houseNumber ?: EMPTY_STRING,
            region = dtoAddress?.region ?: EMPTY_STRING,
            street = dtoAddress?.street ?: EMPTY_STRING
        )

    /**
     * Returns empty text for null. Otherwise LocalDateTime.parse throws DateTimeParseException
     * when the text does not match FORMAT, and month names under DATE_FORMAT follow the default
     * locale.
     */
    private fun timeFormatter(time: String?, timeFormat: String): String{

        return if(time == null){
            EMPTY_STRING
        }else{
            val formatter = DateTimeFormatter.ofPattern(FORMAT)
            LocalDateTime.parse(time, formatter).format(DateTimeFormatter.ofPattern(timeFormat))
        }
    }

    /**
     * Keeps the given checked state as it is.
     */
    override fun map(typeEventId: Int, typeEventName: String, checked: Boolean): EventTypeFeedDto {
        return EventTypeFeedDto(
            id = typeEventId,
            type_name = typeEventName,
            type_checked = checked
        )
    }

    /**
     * This overload has no checked flag, so every type built through it starts checked.
     */
    override fun map(typeEventId: Int, typeEventName: String): EventTypeFeedDto {
        return EventTypeFeedDto(
            id = typeEventId,
            type_name = typeEventName,
            type_checked = true
        )
    }
}
