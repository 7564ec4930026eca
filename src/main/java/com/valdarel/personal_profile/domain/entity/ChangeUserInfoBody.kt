/*
 * Carries the fields of a user profile change request for kotlinx.serialization, which uses the
 * snake_case property names as JSON keys.
 */
package com.valdarel.personal_profile.domain.entity

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ChangeUserInfoBody(
    @Required val username: String = "",
    @Required val birthday: String = "",
    @Required val user_id: Int = 0,
    @Required val user_avatar: String = "",
    @Required val avatars_filenames_for_deleting: List<String> = listOf(),
    @Required val first_name: String = "",
    @Required val last_name: String = "",
    @Required val interesting_event_type: List<Int> = listOf(),
    @Required val profession_ids: List<Int> = listOf(),
    @Required val new_professions: List<String> = listOf(),
    @Required val is_geolocation_available: Boolean = true,
)
