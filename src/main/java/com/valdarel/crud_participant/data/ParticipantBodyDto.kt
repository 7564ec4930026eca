/*
 * Participant request body serialized by kotlinx.serialization, with snake_case JSON keys set
 * through @SerialName.
 */
package com.valdarel.crud_participant.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParticipantBodyDto(
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    @SerialName("phone_user") val phoneUser: String,
)
