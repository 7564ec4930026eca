/*
 * Request body pairing two user ids: myId serializes as follower_user_id, anotherUserId as
 * following_user_id.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscribeBodyDto(
    @SerialName("follower_user_id")
    val myId: Int,
    @SerialName("following_user_id")
    val anotherUserId: Int
)
