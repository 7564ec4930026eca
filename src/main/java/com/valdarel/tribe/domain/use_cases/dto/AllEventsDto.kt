/*
 * Serializable page of event content plus metadata, for kotlinx.serialization.
 */
package com.valdarel.tribe.domain.use_cases.dto

import kotlinx.serialization.Serializable

@Serializable
data class AllEventsDto(
        val content: MutableList<ContentDto>,
        val metadata: Metadata,
)
