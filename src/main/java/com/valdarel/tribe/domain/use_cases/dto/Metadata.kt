/*
 * Serializable holder of the page, size and totalElements counts for paged results.
 */
package com.valdarel.tribe.domain.use_cases.dto

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val page: Int,
    val size: Int,
    val totalElements: Int
)
