/*
 * Holds a user profile payload decoded with kotlinx.serialization, mapping its snake_case JSON
 * keys onto camelCase properties.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys followers_count and followings_count become subscribersCount and
 * subscribedPeopleCount. No property has a default, so default Json settings require every key,
 * and only the nullable ones accept null.
 */
@Serializable
data class UserInfoDto(
        val username: String?,
        val age: Int?,
        val professions: List<String>,
        val interests: List<String>,

        @SerialName("user_id")
        val userId: Int,

        @SerialName("avatar_url")
        val avatarUrl: String?,

        @SerialName("full_name")
        val fullName: String?,

        @SerialName("followers_count")
        val subscribersCount: Int?,

        @SerialName("followings_count")
        val subscribedPeopleCount: Int?,

        @SerialName("is_followed")
        val isFollowed: Boolean,

        @SerialName("is_following")
        val isFollowing: Boolean,

        @SerialName("chat_id")
        val chatId: Long?,

        @SerialName("is_promoter_or_cashier")
        val isPromoterOrCashier: Boolean
)
