/*
 * Pairs a numeric type id with its name; both fields are read-only.
 */
package com.valdarel.personal_profile.domain.entity

data class EventType(
    val id: Int,
    val type_name: String
)
