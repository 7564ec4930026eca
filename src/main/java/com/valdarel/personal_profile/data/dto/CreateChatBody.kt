/*
 * Serializable body holding one integer user id, encoded under the JSON key invited_user_id.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateChatBody(
    val invited_user_id: Int,
)
