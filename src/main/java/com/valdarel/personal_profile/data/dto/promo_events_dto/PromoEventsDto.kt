package com.valdarel.personal_profile.data.dto.promo_events_dto

import kotlinx.serialization.Serializable

/**
 * One page of events open for promotion; only the items are read.
 */
@Serializable
data class PromoEventsDto(
    val content: List<PromoContent>
)
