package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto

import kotlinx.serialization.Serializable

/**
 * One page of present participants with the total count over all pages.
 */
@Serializable
data class PresentParticipantResponseDto(
    val content: List<PresentParticipantDto>,
    val totalElements: Int
)
