package com.valdarel.tribe.presentation

import android.animation.ValueAnimator
import com.valdarel.tribe.domain.use_cases.dto.AllEventEntity
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity
import com.valdarel.tribe.domain.use_cases.dto.EventAddressEntity
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Declares the map operations a Google Maps screen needs: GPS and user location, camera moves and
 * animations, a search circle with its search area, clustered event items, and a movable marker.
 * Marker movement is split into small steps: a ValueAnimator is created and configured for a
 * marker and target, each frame's position comes from calculateNewPosition using interpolate, and
 * shouldStopAnimation decides when to end.
 */
interface MapUtil {
    fun checkEnableGPS()
    fun getCurrentUserLocation()
    fun interpolate(start: Double, end: Double, fraction: Float): Double
    fun moveCameraTo(latLng: LatLng)
    /**
     * Returns the same Map<String, String> type that MapCallback.LocalForSearch carries.
     */
    fun getLocalForSearch(latLng: LatLng, radius: Double): Map<String, String>
    fun showTrack(startUserLocation: LatLng?, eventAddress : EventAddressEntity)
    fun saveLastLocation(latLng: LatLng)
    fun getLastLocation(): LatLng
    fun shouldStopAnimation(animationProgress: Float, toPosition: LatLng): Boolean
    fun configureValueAnimator(valueAnimator: ValueAnimator, marker: Marker, toPosition: LatLng)
    fun animateMarker(marker: Marker, toPosition: LatLng)
    fun setOnMapClickListener(marker: Marker)
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun delayBeforeAnimatingMarker(marker: Marker, toPosition: LatLng)
    fun calculateNewPosition(marker: Marker, toPosition: LatLng, animationProgress: Float): LatLng
    /**
     * The two-argument overload takes an explicit centre, and the overload at 344 takes only a
     * radius.
     */
    fun setCircle(latLng: LatLng, radius: Double)
    fun clearCircle()
    fun updateRequestForSearch()
    fun updateSearchLocation(latLng: LatLng)
    fun setCircle(radius: Double)
    fun animateCameraToPosition(latLng: LatLng, isZoomOut: Boolean, onFinish: () -> Unit)
    fun updateClusterItem(date: ContentEntity)
    fun addItemsToCluster(listAllEvents: ArrayList<AllEventEntity>)
    fun calculateCoordinateDeviation(latLng: LatLng, radius: Double): Boolean
    fun setMapClickListener()
    fun setupMarker()
    fun addMarker(latLng: LatLng): Marker
    fun setMarkerToCenter(marker: Marker)
    fun animateCamera(cameraUpdate: CameraUpdate)
    /**
     * Returns the animator for a marker and target, to be set up by configureValueAnimator.
     */
    fun createValueAnimator(marker: Marker, toPosition: LatLng):ValueAnimator
}
