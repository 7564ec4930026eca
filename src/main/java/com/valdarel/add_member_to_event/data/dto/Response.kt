package com.valdarel.add_member_to_event.data.dto

import kotlinx.serialization.Serializable

/**
 * A page of users; only its content is read.
 */
@Serializable
data class Response(
    val content: List<MemberDtoItem>
)
