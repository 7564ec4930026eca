/*
 * Response body with one required field, uniqueFileName, read from JSON key unique_file_name.
 */
package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateAvatarResponseDto(
    @SerialName("unique_file_name")
    val uniqueFileName: String
)
