/*
 * Paging metadata of a response: page index, page size and total element count.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.dto

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val page: Int,
    val size: Int,
    val totalElements: Int
)
