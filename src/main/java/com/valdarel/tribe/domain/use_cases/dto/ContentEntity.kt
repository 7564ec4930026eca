/*
 * Holds one event's details and lets map clustering place it as a marker: the position comes from
 * the address coordinates, the title is the event id as text, and the snippet is the event type.
 */
package com.valdarel.tribe.domain.use_cases.dto

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ContentEntity(
    val avatarUrl: List<String>,
    val eventAddress: EventAddressEntity,
    val eventId: Int,
    val eventName: String,
    val eventType: String,
    var favoriteEvent: Boolean,
    val isPrivate: Boolean,
    val startTime: String,
    val isFinished: Boolean?,
    val organizerUsername: String,
    val description: String,
    val isPresenceOfAlcohol:Boolean?,
    val participants: List<EventMembersEntity>?,
    val myId: Int?,
    val isFreeEvent: Boolean?,
) : ClusterItem {
    /**
     * Latitude comes first, then longitude, both read from eventAddress on each call.
     */
    override fun getPosition(): LatLng {
        return LatLng(eventAddress.eventLatitude, eventAddress.eventLongitude)
    }

    /**
     * The title carries the id, so eventId 42 gives "42".
     */
    override fun getTitle(): String {
        return eventId.toString()
    }

    override fun getSnippet(): String {
        return eventType
    }

    /**
     * No own z-index: null leaves the marker at the renderer's default.
     */
    override fun getZIndex(): Float? = null
}
