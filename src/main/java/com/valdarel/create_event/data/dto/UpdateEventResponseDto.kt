/*
 * Models the JSON body returned after an event is updated, decoded by kotlinx.serialization; each
 * SerialName maps a snake_case key onto a camelCase property, and properties without an
 * annotation, such as description, keep their own name as the key.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under the default Json settings every key must be present,
 * and the nullable ones may only carry an explicit null.
 */
@Serializable
data class UpdateEventResponseDto(

    val description: String,

    @SerialName("event_address")
    val eventAddress: EventAddress,

    @SerialName("event_duration")
    val eventDuration: String?,

    @SerialName("event_id")
    val eventId: Long,

    @SerialName("event_name")
    val eventName: String,

    @SerialName("event_photo")
    val eventPhoto: List<String>,

    @SerialName("favorite_event")
    val favoriteEvent: Boolean,

    @SerialName("is_finished")
    val isFinished: Boolean?,

    @SerialName("is_free")
    val isFree: Boolean,

    @SerialName("is_invited")
    val isInvited: Boolean,

    @SerialName("is_participant")
    val isParticipant: Boolean,

    @SerialName("is_private")
    val isPrivate: Boolean,

    @SerialName("is_want_to_go")
    val isWantToGo: Boolean,

    @SerialName("organizer_id")
    val organizerId: Long,

    @SerialName("organizer_photo")
    val organizerPhoto: String?,

    @SerialName("organizer_username")
    val organizerUsername: String,

    @SerialName("start_time")
    val startTime: String?,

    @SerialName("users_who_participants_of_event")
    val usersWhoParticipantsOfEvent: List<UsersWhoParticipantsOfEvent>?
)
