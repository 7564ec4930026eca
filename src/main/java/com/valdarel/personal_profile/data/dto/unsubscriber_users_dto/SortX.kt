/*
 * Serializable sort-state flags carried in Pageable's sort field; none may be null.
 */
package com.valdarel.personal_profile.data.dto.unsubscriber_users_dto

import kotlinx.serialization.Serializable

@Serializable
data class SortX(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
