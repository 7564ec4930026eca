/*
 * Carries raw avatar image bytes with their content type for kotlinx serialization.
 */
package com.valdarel.personal_profile.data.dto.user_settings_dto

import kotlinx.serialization.Serializable

@Serializable
data class AvatarBodyDto(
    val image: ByteArray,
    val content_type: String
)
