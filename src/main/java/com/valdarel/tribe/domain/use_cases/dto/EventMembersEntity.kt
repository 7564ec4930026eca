/*
 * Domain-side participant record with camelCase fields, no serialization annotation, and a
 * nullable avatar URL.
 */
package com.valdarel.tribe.domain.use_cases.dto

data class EventMembersEntity(
    val participantId: Int,
    val participantAvatarUrl: String?
)
