/*
 * Serializable holder for three boolean sort flags, named exactly as their JSON keys.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto

import kotlinx.serialization.Serializable

@Serializable
data class SortX(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
