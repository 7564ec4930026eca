/*
 * Serializable email, password and username body; JSON keys equal the property names.
 */
package com.valdarel.tribe.registration.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationEmailBodyDto(
    val email: String,
    val password: String,
    val username: String)
