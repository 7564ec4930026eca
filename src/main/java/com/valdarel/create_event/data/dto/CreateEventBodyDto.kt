/*
 * Describes the snake_case JSON body for creating an event, with each property mapped to its wire
 * key through kotlinx.serialization's SerialName.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key present and encoding always writes all of
 * them. The id and tag-name fields are sets, so duplicates collapse before they are sent as JSON
 * arrays. Start time, end time and time zone are plain strings, and this class does not check
 * their format.
 */
@Serializable
data class CreateEventBodyDto(
    @SerialName("avatars_for_adding")
    val avatarsForAdding: List<String>,
    @SerialName("avatars_for_deleting")
    val avatarsForDeleting: List<String>,
    @SerialName("contact_info")
    val contactInfo: List<ContactInfo>,
    @SerialName("description")
    val description: String,
    @SerialName("end_time")
    val endTime: String,
    @SerialName("event_address")
    val eventAddress: EventAddress,
    @SerialName("event_name")
    val eventName: String,
    @SerialName("event_tag_ids")
    val eventTagIds: Set<Long>,
    @SerialName("event_type_id")
    val eventTypeId: Long,
    @SerialName("has_alcohol")
    val hasAlcohol: Boolean,
    @SerialName("invited_user_ids")
    val invitedUserIds: Set<Long>,
    @SerialName("is_eighteen_year_limit")
    val isEighteenYearLimit: Boolean,
    @SerialName("is_private")
    val isPrivate: Boolean,
    @SerialName("new_event_tags_names")
    val newEventTagsNames: Set<String>,
    @SerialName("organizer_id")
    val organizerId: Long,
    @SerialName("send_to_all_users_by_interests")
    val sendToAllUsersByInterests: Boolean,
    @SerialName("show_event_in_search")
    val showEventInSearch: Boolean,
    @SerialName("start_time")
    val startTime: String,
    @SerialName("is_free")
    val isFree: Boolean,
    @SerialName("time_zone")
    val timeZone: String
)
