/*
 * An event type whose checked field is a var, so it can be toggled in place.
 */
package com.valdarel.personal_profile.domain.entity

data class EventTypeEntity(
    val id: Int,
    val type_name: String,
    var checked: Boolean
)
