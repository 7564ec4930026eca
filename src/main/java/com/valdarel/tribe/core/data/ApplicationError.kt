/*
 * Carries one error's messages, category, time text and numeric code, 0 by default.
 */
package com.valdarel.tribe.core.data

data class ApplicationError(
    val messages: List<String>,
    val type: TypeErrors,
    val time: String,
    val code: Int = 0,
)
