package com.valdarel.personal_profile.data.dto.applicationToPrivateEventDto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One applicant. userId alone is non-null; the name and avatar fields allow null.
 */
@Serializable
data class ApplicationToPrivateEventContentContentDto(
    @SerialName("first_name")
    val firstName: String?,
    @SerialName("last_name")
    val lastName: String?,
    @SerialName("user_avatar")
    val userAvatar: String?,
    @SerialName("user_id")
    val userId: Int,
    @SerialName("username")
    val username: String?
)
