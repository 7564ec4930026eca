/*
 * Holds one promo event decoded from JSON by kotlinx.serialization, mapping snake_case keys such
 * as image_url and start_date_time onto Kotlin property names.
 */
package com.valdarel.personal_profile.data.dto.promo_events_dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only eventPhotoUrl accepts a JSON null; no property has a default, so a missing key fails
 * decoding, and startTime stays an unparsed string.
 */
@Serializable
data class PromoContent(
    @SerialName("city") val city: String,
    @SerialName("name") val name: String,
    @SerialName("image_url") val eventPhotoUrl: String?,
    @SerialName("id") val id: Long,
    @SerialName("start_date_time") val startTime: String,
    @SerialName("event_type_id") val eventTypeId: Int,
    @SerialName("is_finished") val isFinished: Boolean,
    @SerialName("is_promoter") val isPromoter: Boolean,
    @SerialName("is_cashier") val isCashier: Boolean
)
