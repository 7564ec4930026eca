package com.valdarel.personal_profile.data.dto.applicationToPrivateEventDto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items arrive under JSON key "content"; totalElements counts every application to the event.
 */
@Serializable
data class ApplicationToPrivateEventDto(
    @SerialName("content")
    val unSubscriberUsersContentDto: List<ApplicationToPrivateEventContentContentDto>,
    val totalElements: Int
)
