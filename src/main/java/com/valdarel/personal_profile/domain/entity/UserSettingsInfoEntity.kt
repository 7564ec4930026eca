/*
 * Immutable snapshot of a user's profile and settings: nullable contact and name fields, lists of
 * professions and event types, and sign-in method flags.
 */
package com.valdarel.personal_profile.domain.entity

data class UserSettingsInfoEntity(
    val username: String?,
    val birthday: String?,
    val professions: List<Profession>,
    val email: String?,
    val avatar_url: String?,
    val first_name: String?,
    val last_name: String?,
    val interesting_event_type: List<EventType>,
    val phone_number: String?,
    val is_geolocation_available: Boolean,
    val hasEmailAuthentication: Boolean,
    val hasGoogleAuthentication: Boolean,
    val hasVkAuthentication: Boolean
)
