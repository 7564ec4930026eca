/*
 * Decodes an event type from JSON "id" and "type_name" and passes both values to a caller's
 * Mapper, which builds whatever type it returns.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventTypeCloudDto(
    @SerialName("id") val typeEventId: Int,
    @SerialName("type_name") val typeName: String
) {

    fun <T> map(mapper: Mapper<T>) = mapper.map(typeEventId, typeName)

    interface Mapper<T> {
        fun map(
            typeEventId: Int,
            typeEventName: String
        ): T
    }
}
