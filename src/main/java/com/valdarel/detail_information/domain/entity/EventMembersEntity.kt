/*
 * Immutable participant record where only participantId is required and other fields default to
 * null.
 */
package com.valdarel.detail_information.domain.entity

data class EventMembersEntity(
    val participantId: Int,
    val participantAvatarUrl: String?  = null,
    val participantName: String? = null,
    val participantUserName: String? = null
)
