/*
 * Serializable account state; the chat screens treat DELETED specially by hiding profile links and
 * avatars.
 */
package com.valdarel.chat.domain.entity

import kotlinx.serialization.Serializable

@Serializable
enum class UserStatus {
    ENABLED,
    DELETED
}
