/*
 * Holds a member's id, optional avatar and names, and mutable pick, participant and invited flags.
 */
package com.valdarel.tribe.core.data.entities

/**
 * The flags are vars in a data class, so changing one changes equals and hashCode.
 */
data class Member(
    val id: Long,
    val avatar: String?,
    val userName: String?,
    val lastName: String?,
    val firstName: String?,

    var pick: Boolean,
    var isParticipant: Boolean = false,
    var isInvited: Boolean = false
)
