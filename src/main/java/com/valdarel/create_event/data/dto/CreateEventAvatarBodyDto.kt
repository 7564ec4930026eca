package com.valdarel.create_event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One compressed event image to upload. The answer carries the stored file name.
 */
@Serializable
data class CreateEventAvatarBodyDto(
    @SerialName("avatar_content_type")
    val avatarContentType: String,
    @SerialName("avatar_data")
    val avatarData: ByteArray
)
