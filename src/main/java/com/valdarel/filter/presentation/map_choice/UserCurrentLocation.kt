/*
 * Tags a map coordinate with the source it came from; each variant except Empty returns its stored
 * point, while Empty uses the fixed default.
 */
package com.valdarel.filter.presentation.map_choice

import com.google.android.gms.maps.model.LatLng

sealed class UserCurrentLocation {
    object Empty : UserCurrentLocation()
    class StorageLocal(private val local: LatLng) : UserCurrentLocation() {
        override fun location(): LatLng = local
    }
    class FineLocal(private val local: LatLng) : UserCurrentLocation() {
        override fun location(): LatLng = local
    }
    class CurrentLocal(private val local: LatLng) : UserCurrentLocation() {
        override fun location(): LatLng = local
    }

    /**
     * Only Empty relies on this fixed point.
     */
    open fun location(): LatLng = LatLng(55.755834, 37.617778)
}
