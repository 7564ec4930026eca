/*
 * Decodes one participant record from JSON and passes its fields to a caller-supplied mapper,
 * which builds whatever type T it returns.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The invite and activation dates may be null, while the other fields must hold values.
 */
@Serializable
public data class PresentParticipantDto(
    @SerialName("id") val participantId: Int,
    @SerialName("firstname") val firstName: String,
    @SerialName("lastname") val lastName: String,
    @SerialName("invited") val inviteDate: String?,
    @SerialName("activated") val activateDate: String?,
    @SerialName("phone_number") val phoneNumber: String,
) {
    public interface Mapper<T> {
        public fun map(
            participantId: Int,
            firstName: String,
            lastName: String,
            phoneNumber: String,
            inviteDate: String?,
            activateDate: String?,
        ): T
    }

    /**
     * Passes phoneNumber before the two dates, matching the Mapper parameter order rather than the
     * constructor order.
     */
    public fun <T> map(mapper: Mapper<T>): T {
        return mapper.map(participantId, firstName, lastName, phoneNumber, inviteDate, activateDate)
    }
}
