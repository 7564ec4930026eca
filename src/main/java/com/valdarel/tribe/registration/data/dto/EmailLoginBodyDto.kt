/*
 * Serializable email-and-password body; with no SerialName, JSON keys match the property names.
 */
package com.valdarel.tribe.registration.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EmailLoginBodyDto(
    val email: String,
    val password: String)
