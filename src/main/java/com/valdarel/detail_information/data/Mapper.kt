/*
 * Converts the event detail DTO from the server into the domain EventInfoEntity, mapping the
 * nested address and member DTOs through private helpers. The start time is split into separately
 * formatted date and time strings, the duration text is normalised through Kotlin's Duration, and
 * the organizer username gets an at sign prefix. The injected ApplicationToken supplies the
 * current user id, which flags whether the viewer organizes the event. A missing start time or
 * duration yields empty strings rather than nulls.
 */
package com.valdarel.detail_information.data

import com.valdarel.detail_information.data.dto.EventAddressDto
import com.valdarel.detail_information.data.dto.EventInfoDto
import com.valdarel.detail_information.data.dto.EventMembersDto
import com.valdarel.detail_information.domain.entity.EventAddressEntity
import com.valdarel.detail_information.domain.entity.EventInfoEntity
import com.valdarel.detail_information.domain.entity.EventMembersEntity
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration

class Mapper(
    private val token: ApplicationToken
) {

    fun mapEventInfoDtoToEventInfoEntity(dto: EventInfoDto): EventInfoEntity {
        // isOwnEvent is true only when the stored user id equals the organizer id, and photos are
        // sorted in their natural order before being exposed.
        return EventInfoEntity(
            isPrivate = dto.isPrivate,
            eventId = dto.eventId,
            eventPhoto = dto.eventPhoto?.sorted(),
            date = date(dto),
            duration = duration(dto),
            eventTypeName = dto.eventTypeName,
            favoriteEvent = dto.favoriteEvent,
            organizerPhoto = dto.organizerPhoto,
            organizerId = dto.organizerId,
            isOwnEvent = token.userId == dto.organizerId,
            contactInfo = dto.contactInfo,
            eventName = dto.eventName,
            organizerUsername = "%s%s".format(AT_SIGN, dto.organizerUsername),
            eventAddress = dto.eventAddress?.let { mapEventAddressDtoToEventAddressEntity(it) },
            startTime = time(dto),
            eventDuration = dto.eventDuration,
            description = dto.description,
            usersWhoParticipantsOfEvent = dto.usersWhoParticipantsOfEvent?.map { it ->
                mapEventMembersDtoToEventMembersEntity(it)
            },
            isParticipant = dto.isParticipant,
            isFree = dto.isFree,
            isFinished = dto.isFinished,
            isWantToGo = dto.isWantToGo,
            isInvited = dto.isInvited
        )
    }

    private fun mapEventAddressDtoToEventAddressEntity(event: EventAddressDto): EventAddressEntity {
        return EventAddressEntity(
            building = event.building,
            city = event.city,
            district = event.district,
            eventLatitude = event.eventLatitude,
            eventLongitude = event.eventLongitude,
            floor = event.floor,
            houseNumber = event.houseNumber,
            region = event.region,
            street = event.street,
        )
    }

    private fun mapEventMembersDtoToEventMembersEntity(event: EventMembersDto): EventMembersEntity {
        return EventMembersEntity(
            participantId = event.participant_id,
            participantAvatarUrl = event.participant_avatar_url,
            participantName = event.participant_name,
            participantUserName = event.participant_user_name
        )
    }

    private fun time(infoEntity: EventInfoDto): String {
        infoEntity.startTime ?: return EMPTY_STRING
        // Parses with the seconds-precision pattern below, so a value ending in T18:30:00 becomes
        // 18:30, while a string with fractional seconds or an offset throws
        // DateTimeParseException.
        return LocalDateTime.parse(infoEntity.startTime, formatter)
            .format(DateTimeFormatter.ofPattern(TIME_FORMAT))
    }

    private fun date(infoEntity: EventInfoDto): String {
        infoEntity.startTime ?: return EMPTY_STRING
        // Uses the same parse as time(), formatted as a two-digit day, the full month name in the
        // default locale and a four-digit year.
        return LocalDateTime.parse(infoEntity.startTime, formatter)
            .format(DateTimeFormatter.ofPattern(DATE_FORMAT))
    }

    private fun duration(infoEntity: EventInfoDto): String {
        infoEntity.eventDuration ?: return EMPTY_STRING
        // Duration.parse accepts ISO-8601 such as PT1H30M or Kotlin's own form, and toString
        // renders it as 1h 30m, while unparsable text throws IllegalArgumentException.
        return Duration.parse(infoEntity.eventDuration).toString()
    }

    /**
     * Although declared after the functions, it is initialised during construction, before any
     * mapping call can use it.
     */
    private val formatter = DateTimeFormatter.ofPattern(FORMAT)

    companion object {
        private const val AT_SIGN = "@"
        private const val EMPTY_STRING = ""
        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private const val TIME_FORMAT = "HH:mm"
        private const val DATE_FORMAT = "dd MMMM, yyyy"
    }
}
