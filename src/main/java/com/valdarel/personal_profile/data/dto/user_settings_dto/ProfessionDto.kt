/*
 * Serializable record pairing a profession's numeric id with its name.
 */
package com.valdarel.personal_profile.data.dto.user_settings_dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfessionDto(
    val id: Int,
    val profession_name: String
)
