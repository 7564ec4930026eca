package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto

import kotlinx.serialization.Serializable

/**
 * One page of potential participants.
 */
@Serializable
data class ContentDto(
    val content: List<ParticipantDto>
)
