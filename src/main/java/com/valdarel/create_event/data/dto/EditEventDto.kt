/*
 * Holds an event's full editable settings (address, dates, contacts, tags, invitations, flags) as
 * one kotlinx.serialization payload, with each Kotlin property mapped to a snake_case JSON key
 * through @SerialName.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails on any missing key except event_tags, which is the
 * only nullable one. Start and end times stay raw strings with no parsing or ordering check.
 */
@Serializable
data class EditEventDto(
    @SerialName("address_dto")
    val addressDto: EventAddress,
    @SerialName("avatar_urls")
    val avatarUrls: List<String>,
    @SerialName("description")
    val description: String,
    @SerialName("event_contacts")
    val eventContacts: List<ContactInfo>,
    @SerialName("event_end_date_time")
    val eventEndDateTime: String,
    @SerialName("event_start_date_time")
    val eventStartDateTime: String,
    @SerialName("event_tags")
    val eventTags: List<EventTag>?,
    @SerialName("event_type_info_dto")
    val eventTypeInfoDto: EventTypeInfoDto,
    @SerialName("invitations")
    val invitations: List<Invitation>,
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
    @SerialName("has_alcohol")
    val hasAlcohol: Boolean,
    @SerialName("is_free")
    val isFree: Boolean
)
