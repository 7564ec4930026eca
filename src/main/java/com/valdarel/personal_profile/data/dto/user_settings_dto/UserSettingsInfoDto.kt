/*
 * Holds a user's profile settings, serialized with kotlinx.serialization, with snake_case property
 * names used directly as keys.
 */
package com.valdarel.personal_profile.data.dto.user_settings_dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must be present when decoding.
 */
@Serializable
data class UserSettingsInfoDto(
    val username: String?,
    val birthday: String?,
    val professions: List<ProfessionDto>,
    val email: String?,
    val avatar_url: String?,
    val first_name: String?,
    val last_name: String?,
    val interesting_event_type: List<EventTypeDto>,
    val phone_number: String?,
    val available_auth_methods: AvailableAuthMethods,
    val is_geolocation_available: Boolean,
)
