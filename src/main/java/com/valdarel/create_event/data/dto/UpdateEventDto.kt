/*
 * Carries the data for updating an existing event as a kotlinx.serialization payload, with each
 * property written under the snake_case JSON key given by its SerialName. Avatars, participants
 * and tags travel as paired lists for adding and deleting, and new tags also come as plain
 * strings. Start and end times are strings, with the timezone in its own field.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless the JSON holds every key. contactInfo is the
 * only var, so it can be replaced after construction, while other changes need copy().
 */
@Serializable
data class UpdateEventDto(
    @SerialName("address_dto")
    val addressDto: EventAddress,
    @SerialName("avatars_for_adding")
    val avatarsForAdding: List<String>,
    @SerialName("avatars_for_deleting")
    val avatarsForDeleting: List<String>,
    @SerialName("description")
    val description: String,
    @SerialName("event_contact_info")
    var contactInfo: List<ContactInfo>,
    @SerialName("event_end_date_time")
    val eventEndDateTime: String,
    @SerialName("event_id")
    val eventId: Long,
    @SerialName("event_start_date_time")
    val eventStartDateTime: String,
    @SerialName("event_type_id")
    val eventTypeId: Int,
    @SerialName("has_alcohol")
    val hasAlcohol: Boolean,
    @SerialName("is_eighteen_year_limit")
    val isEighteenYearLimit: Boolean,
    @SerialName("is_private")
    val isPrivate: Boolean,
    @SerialName("is_send_by_interests")
    val isSendByInterests: Boolean,
    @SerialName("is_show_in_search")
    val isShowInSearch: Boolean,
    @SerialName("name")
    val name: String,
    @SerialName("new_tags")
    val newTags: List<String>,
    @SerialName("organizer_id")
    val organizerId: String,
    @SerialName("participant_ids_for_adding")
    val participantIdsForAdding: List<Long>,
    @SerialName("participant_ids_for_deleting")
    val participantIdsForDeleting: List<Long>,
    @SerialName("tag_ids_for_adding")
    val tagIdsForAdding: List<Long>,
    @SerialName("tag_ids_for_deleting")
    val tagIdsForDeleting: List<Long>,
    @SerialName("timezone")
    val timezone: String,
    @SerialName("is_free")
    val isFree: Boolean
)
