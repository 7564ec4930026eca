/*
 * Holds one event record that kotlinx.serialization decodes from snake_case JSON keys, with the
 * status mapped straight to the domain EventStatus type.
 */
package com.valdarel.personal_profile.data.dto.own_events_dto

import com.valdarel.personal_profile.domain.entity.EventStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing; isWantToGo is read as an
 * Int, unlike the Boolean flags.
 */
@Serializable
data class Content (
    val city: String,
    @SerialName("event_name") val eventName: String,
    @SerialName("event_photo_url") val eventPhotoUrl: List<String>,
    @SerialName("event_status") val eventStatus: EventStatus,
    @SerialName("event_type_name") val eventTypeName: String,
    val id: Long,
    @SerialName ("is_finished")val isFinished: Boolean,
    @SerialName("is_want_to_go") val isWantToGo : Int,
    @SerialName("start_time") val startTime: String,
    @SerialName("is_favorite") val isFavorite: Boolean,
    @SerialName("is_presence_of_alcohol") val isAlcohol: Boolean

)
