/*
 * Decodes a subscriber list response, pairing the entries with a totalElements count.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key content fills subscribersDto.
 */
@Serializable
data class SubscribersContentDto (
    @SerialName("content")
    val subscribersDto : List<SubscribersDto>,
    val totalElements: Int,
)
