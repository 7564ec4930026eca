/*
 * Serializable wrapper that maps the JSON field event_quantity to an integer count.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventQuantity(
    @SerialName("event_quantity")
    val quantity: Int
)
