/*
 * Serializable error body, where the JSON key error_message fills errorMessage as a list of
 * strings.
 */
package com.valdarel.tribe.core.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
        @SerialName("error_message") val errorMessage: List<String>,
        val status: String,
        val time: String
)
