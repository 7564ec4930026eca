/*
 * Decodes the quantity_user_who_want_go number into countOfApplicants.
 */
package com.valdarel.personal_profile.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if that key is missing.
 */
@Serializable
data class CountOfApplicationsDto(
    @SerialName("quantity_user_who_want_go")
    val countOfApplicants: Int
)
