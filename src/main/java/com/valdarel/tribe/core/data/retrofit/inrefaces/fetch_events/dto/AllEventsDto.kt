/*
 * Holds one search result page: its content items and paging metadata.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto

import kotlinx.serialization.Serializable

@Serializable
data class AllEventsDto(
    val content: List<ContentDto>,
    val metadata: Metadata
)
