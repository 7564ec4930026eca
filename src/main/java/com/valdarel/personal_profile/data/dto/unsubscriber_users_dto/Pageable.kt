/*
 * Serializable paging details for a page of results; only offset may be null.
 */
package com.valdarel.personal_profile.data.dto.unsubscriber_users_dto

import kotlinx.serialization.Serializable

@Serializable
data class Pageable(
    val offset: Int?,
    val pageNumber: Int,
    val pageSize: Int,
    val paged: Boolean,
    val sort: SortX,
    val unpaged: Boolean
)
