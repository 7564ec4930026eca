/*
 * Serializable autocomplete response body holding a list of addresses and a status string.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.autocomplete.dto

import kotlinx.serialization.Serializable

@Serializable
data class MapResponseDto(
    val data: List<AddressDto>,
    val status: String
)
