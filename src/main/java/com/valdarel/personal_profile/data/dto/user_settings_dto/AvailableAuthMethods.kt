/*
 * Decodes five boolean flags showing which authentication methods are available; with no
 * @SerialName, the property names match the JSON keys exactly.
 */
package com.valdarel.personal_profile.data.dto.user_settings_dto

import kotlinx.serialization.Serializable

/**
 * None of the fields has a default or is nullable, so each key must hold a boolean.
 */
@Serializable
data class AvailableAuthMethods(
    val has_email_authentication: Boolean,
    val has_google_authentication: Boolean,
    val has_telegram_authentication: Boolean,
    val has_vk_authentication: Boolean,
    val has_whatsapp_authentication: Boolean
)
