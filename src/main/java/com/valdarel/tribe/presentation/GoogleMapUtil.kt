/*
 * Drives a Google map for event search: it clusters ContentEntity items, draws a search circle
 * around a target point, keeps a custom marker following the camera centre, and reports clicks and
 * search parameters through mapCallback. Shared state ties these together: targetPosition is the
 * point searches use, radiusCircleReference is the current radius, and
 * latitudeTarget/longitudeTarget hold the last point a search was emitted for. Construction reads
 * the stored address, installs listeners, places the marker and draws the circle, which emits the
 * first LocalForSearch. After that, camera moves retarget the marker, map clicks animate the
 * camera and redraw the circle, and each accepted shift clears the clusters for fresh results.
 */
package com.valdarel.tribe.presentation

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.location.Location
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.valdarel.filter.AddressStorageFilter
import com.valdarel.tribe.domain.use_cases.dto.AllEventEntity
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity
import com.valdarel.tribe.domain.use_cases.dto.EventAddressEntity
import com.valdarel.tribe.theme.R
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GoogleMapUtil(
    private val googleMap: GoogleMap,
    private val context: Context?,
    private val addressStorage: AddressStorageFilter.Base,
    private val mapCallback: (MapCallback) -> Unit
) : MapUtil {

    /**
     * Main.immediate runs launched blocks at once when already on the main thread, up to their
     * first suspension; marker animation from setMarkerToCenter runs here.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    private val categoryHandler = CategoryHandlerImpl(context)

    /**
     * Holds every event item shown on the map. It is wired as the camera-idle and marker-click
     * listener below, so it re-clusters when the camera stops and receives marker taps.
     */
    private val clusterManager: ClusterManager<ContentEntity> = ClusterManager<ContentEntity>(context, googleMap)

    /**
     * Point used for searches and circle drawing. It is written by getLastLocation, by map clicks
     * and by every camera move, and it is compared in shouldStopAnimation.
     */
    private var targetPosition: LatLng? = null

    var circle: Circle? = null

    var circleUnderMarker: Circle? = null

    /**
     * Set from the device's last known location in getCurrentUserLocation.
     */
    private var startUserLocation: LatLng? = null
    /**
     * Search radius in meters, the same unit as CircleOptions.radius and the distanceInMeters
     * search key.
     */
    private var radiusCircleReference = 0.0
    /**
     * Reference point of the last emitted search. A longitude of 0.0 is read as "not yet set" by
     * calculateCoordinateDeviation.
     */
    private var latitudeTarget = 0.0
    private var longitudeTarget = 0.0
    /**
     * Guards animateMarker so only one marker animation runs at a time.
     */
    private var isAnimating = false

    init {
        // Настройка внешнего вида карты, если используется ночная тема
        context?.let { ctx ->
            if (ctx.resources.isDarkTheme()) {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(ctx, R.raw.mapstyle_night))
            }
        }

        // Инициализация ClusterManager и обработчиков событий
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)

        // Loads the stored address and radius into targetPosition and radiusCircleReference before
        // the marker and circle are drawn.
        getLastLocation()

        // Установка обработчика клика на карте
        setMapClickListener()
        // setupMarker installs its own map click listener, which replaces the one set just above
        // because GoogleMap keeps a single click listener.
        setupMarker()

        // Установка обработчика клика для кластеров
        clusterManager.setOnClusterClickListener { cluster ->
            mapCallback(MapCallback.ClickOnClusterListener(cluster.items.toList()))
            // Returning true marks the click as handled, so the map's default marker behaviour
            // does not run.
            true
        }

        // Установка обработчика клика для элементов кластера
        clusterManager.setOnClusterItemClickListener { item: ContentEntity? ->
            item?.run { mapCallback(MapCallback.ClickOnItemListener(item)) }
            true
        }

        // Установка кастомного рендерера для кластеров
        clusterManager.renderer = OwnIconRendered(
            context = context!!,
            map = googleMap,
            clusterManager = clusterManager,
            categoryHandler = categoryHandler
        )
    }


    /**
     * Decides whether a new search is warranted. The first call only records the point and radius.
     * A radius change of at least 200 forces a search without moving the reference point.
     * Otherwise a shift within a third of the radius is ignored. Example with radius 600: a move
     * of 150 m gives 150 <= 200 and returns false, while a move of 250 m returns true and becomes
     * the new reference.
     */
    override fun calculateCoordinateDeviation(latLng: LatLng, radius: Double): Boolean {
        // Проверка, инициализированы ли переменные target
        if (longitudeTarget == 0.0) {
            longitudeTarget = latLng.longitude
            latitudeTarget = latLng.latitude
            radiusCircleReference = radius
            return true
        }

        // Вычисление расстояния между текущим положением и положением цели
        val distances = FloatArray(2)
        // distances[0] receives the distance in meters between the two points.
        Location.distanceBetween(latLng.latitude, latLng.longitude, latitudeTarget, longitudeTarget, distances)

        // Проверка, изменился ли радиус более чем на пороговое значение
        if (kotlin.math.abs(radiusCircleReference - radius) >= VALUE_RADIUS_FROM_RANGE_SLIDER_FOR_UPDATE_MAP) {
            radiusCircleReference = radius
            return true

        }

        // Проверка, незначительное ли это смещение
        if (distances.first() <= radius / 3) {
            return false
        }

        // Обновление координат и радиуса цели
        longitudeTarget = latLng.longitude
        latitudeTarget = latLng.latitude
        radiusCircleReference = radius
        return true
    }

    /**
     * Builds the search parameters. Coordinates go through toMyString so they never appear in
     * exponent notation.
     */
    override fun getLocalForSearch(latLng: LatLng, radius: Double): Map<String, String> {

        return mutableMapOf<String, String>().apply {
            put("distanceInMeters", radius.toString())
            put("longitude", latLng.longitude.toMyString())
            put("latitude", latLng.latitude.toMyString())
            put("isFinished", false.toString())
        }
    }

    /**
     * Formats a Double as a plain decimal of at most 16 characters. The sign is added separately
     * because toLong() drops it for values between -1 and 0: -0.25 gives "-0" plus ".25", which is
     * "-0.25". BigDecimal.toPlainString avoids forms like "1.0E-5", turning that fraction into
     * ".000010".
     */
    private fun Double.toMyString(): String {
        val result = StringBuilder()
        val intPart = (if (this < 0) "-" else "") + kotlin.math.abs(toLong()).toString()
        val fracPart = java.math.BigDecimal.valueOf(kotlin.math.abs(this % 1)).toPlainString().drop(1)
        result.append(intPart).append(fracPart)
        return result.toString().take(16)
    }

    override fun setMapClickListener() {
        googleMap?.setOnMapClickListener {
            animateCameraToPosition(latLng = it, isZoomOut = false) {
                targetPosition = it
            }
        }
    }

    /**
     * Adds the zoom step of 3 to the current zoom level when isZoomOut is true and keeps the level
     * otherwise. It animates for 500 ms, then runs onFinish.
     */
    override fun animateCameraToPosition(latLng: LatLng, isZoomOut: Boolean, onFinish: () -> Unit) {
        val newZoom = googleMap?.cameraPosition?.run {
            zoom + if (isZoomOut) {
                VALUE_RADIUS_MAP_FOR_CLICK_UPDATE_MAP.toFloat()
            } else 0f
        }

        val cameraUpdate =
            newZoom?.let { zoom ->
                CameraUpdateFactory.newLatLngZoom(latLng, zoom)
            }

        cameraUpdate?.let { update ->
            googleMap?.animateCamera(
                update,
                500,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        onFinish.invoke()
                    }

                    // onFinish also runs when another camera move interrupts the animation, so the
                    // caller's update is never lost.
                    override fun onCancel() {
                        onFinish.invoke()
                    }
                }
            )
        }
    }

    override fun updateSearchLocation(latLng: LatLng) {
        clearCircle()
        setCircle(latLng, radiusCircleReference)
    }

    /**
     * Swaps the item for a copy with favoriteEvent flipped. Removal depends on the item equalling
     * the one already held by the cluster manager, and re-clustering makes the change visible.
     */
    override fun updateClusterItem(data: ContentEntity) {
        clusterManager.apply {
            removeItem(data)
            addItem(data.copy(favoriteEvent = !data.favoriteEvent))
            cluster()
        }
    }

    override fun clearCircle() {
        circle?.remove()
        circleUnderMarker?.remove()
    }

    /**
     * Draws the search circle plus a 10 m circle at the same centre under the marker. If
     * calculateCoordinateDeviation accepts the point, it emits the search parameters and clears
     * the cluster items so the next results replace the old ones.
     */
    override fun setCircle(latLng: LatLng, radius: Double) {
        circle = googleMap?.addCircle(
            CircleOptions()
                .center(LatLng(latLng.latitude, latLng.longitude))
                .strokeColor(context!!.getColor(com.valdarel.map.R.color.purple_500))
                .fillColor(
                    Color.argb(50, 0, 0, 255)
                )
                .radius(radius)
        )
        circleUnderMarker = googleMap?.addCircle(
            CircleOptions()
                .center(LatLng(latLng.latitude, latLng.longitude))
                .strokeColor(context!!.getColor(com.valdarel.map.R.color.purple_500))
                .fillColor(
                    Color.argb(50, 0, 0, 255)
                )
                .radius(10.0)
        )

        circle?.let {
            if (calculateCoordinateDeviation(latLng, it.radius)) {
                mapCallback(
                    MapCallback.LocalForSearch(
                        getLocalForSearch(
                            latLng,
                            radius
                        )
                    )
                )
                clusterManager.clearItems()
            }
        }
    }

    /**
     * Re-emits a search for the current target and radius without checking deviation, for example
     * after filters change. It does nothing while targetPosition is null.
     */
    override fun updateRequestForSearch() {
        targetPosition?.run {
            mapCallback(
                MapCallback.LocalForSearch(
                    getLocalForSearch(
                        this,
                        radiusCircleReference
                    )
                )
            )
            clusterManager.clearItems()
        }
    }

    override fun setCircle(radius: Double) {
        setCircle(targetPosition ?: LatLng(0.0, 0.0), radius)
    }

    override fun moveCameraTo(latLng: LatLng) {
        // Jumps to zoom 15 without animation.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
        googleMap.moveCamera(cameraUpdate)

    }

    override fun getCurrentUserLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context!!)
        fusedLocationClient.flushLocations()

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Nothing below runs unless fine or coarse location permission is granted.
            return
        }

        // The first last-known-location lookup centres the camera and records startUserLocation. A
        // null result leaves both unchanged.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                location?.let {
                    val lastLocation = LatLng(location.latitude, location.longitude)
                    moveCameraTo(lastLocation)
                    startUserLocation = lastLocation
                }
            }
        // Asks for one balanced-accuracy update with a 4 s interval. The callback object is empty,
        // so updates only serve to refresh the provider's location.
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            interval = 1000L * 4
            numUpdates = 1
        }
        val instance = object : LocationCallback() {}

        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val getLastLocation = fusedLocationClient.lastLocation
            // A null last location is reported as an Error. Otherwise the pending update request
            // for this callback is removed.
            getLastLocation.addOnSuccessListener { location: Location? ->
                if (location == null) mapCallback(MapCallback.Error("Что то GPS не туту"))
                location?.let {
                    fusedLocationClient.removeLocationUpdates(instance)
                }
            }
        }
        checkEnableGPS()
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            instance,
            Looper.getMainLooper()
        )
    }

    /**
     * An empty allowed-provider list is reported as an Error. Any exception while reading the
     * setting is swallowed, so the check then reports nothing.
     */
    override fun checkEnableGPS() {
        try {
            val string: String = Settings.Secure.getString(
                context!!.contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )
            if (string == "") mapCallback(MapCallback.Error("вруби gps"))
        } catch (e: Exception) {
        }

    }

    /**
     * On startup, updateSearchLocation draws the circle and triggers the first search because
     * calculateCoordinateDeviation has no reference yet. clearCircle and setCircle then redraw at
     * the same targetPosition, where the distance is 0 and the radius is unchanged, so no second
     * search is emitted.
     */
    override fun setupMarker() {
        // Получение последней локации и установка маркера
        val savedLocation = getLastLocation()
        val lastLocation = savedLocation ?: run {
            val defaultLocation = LatLng(55.7558, 37.6173)
            defaultLocation
        }

        savedLocation?.also {
            updateSearchLocation(it)
        }

        val position = addMarker(lastLocation)
        moveCameraTo(lastLocation)
        // The click listener replaces the one from setMapClickListener and also moves the marker
        // and redraws the circle.
        setOnMapClickListener(position)
        setMarkerToCenter(position)
        clearCircle()
        setCircle(radiusCircleReference)
    }

    /**
     * Reads the stored address as a side-effecting load: it sets targetPosition and
     * radiusCircleReference, using RADIUS_DEFAULT when no radius is stored. Double.MIN_VALUE marks
     * a missing coordinate, and either coordinate missing selects the fixed fallback point.
     */
    override fun getLastLocation(): LatLng {

        val addressFilter = addressStorage.readAddress()
        val lat = addressFilter.latitude() ?: Double.MIN_VALUE
        val lng = addressFilter.lonqitude() ?: Double.MIN_VALUE
        val address = if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
            LatLng(55.755834, 37.617778)
        } else LatLng(lat, lng)
        radiusCircleReference = addressFilter.radius()?.toDouble() ?: RADIUS_DEFAULT
        targetPosition = address
        return address
    }


    override fun addMarker(latLng: LatLng): Marker {
        val markerOptions = MarkerOptions().position(latLng)
        val drawable =
            AppCompatResources.getDrawable(context!!, com.valdarel.map.R.drawable.custom_map_tag)!!
        val updatedMarkerOptions = markerOptions.icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap()))
        // Throws when the map returns no marker, so callers always get a usable Marker.
        val position = googleMap?.addMarker(updatedMarkerOptions) ?: throw IllegalStateException("Failed to create marker")
        return position
    }

    override fun setOnMapClickListener(marker: Marker) {
        googleMap?.setOnMapClickListener { newLatLng ->
            animateCameraToPosition(newLatLng, false) {
                marker.position = newLatLng
                targetPosition = newLatLng
                updateSearchLocation(newLatLng)
            }
        }
    }

    /**
     * Each camera move sets targetPosition to the camera centre and, after 100 ms, animates the
     * marker toward it. While an animation runs, new ones are dropped by isAnimating, but the
     * running one cancels itself once targetPosition differs from its destination.
     */
    override fun setMarkerToCenter(marker: Marker) {
        googleMap.setOnCameraMoveListener {
            targetPosition = googleMap.cameraPosition?.target
            if (targetPosition != null) {
                val cameraTarget = targetPosition

                scope.launch {
                    targetPosition?.run {

                        delayBeforeAnimatingMarker(marker, cameraTarget!!)

                    }
                }
            }
        }
    }

    override suspend fun delayBeforeAnimatingMarker(marker: Marker, toPosition: LatLng) {
        delay(100)
        animateMarker(marker, toPosition)
    }

    override fun animateMarker(marker: Marker, toPosition: LatLng) {
        if (isAnimating) return

        isAnimating = true
        createValueAnimator(marker, toPosition).start()
    }

    /**
     * Storage takes longitude first, then latitude.
     */
    override fun saveLastLocation(latLng: LatLng) {
        addressStorage.save(latLng.longitude, latLng.latitude)
    }
    override fun createValueAnimator(marker: Marker, toPosition: LatLng): ValueAnimator {

        return ValueAnimator.ofFloat(0F, 1F).apply {
            configureValueAnimator(this, marker, toPosition)
        }
    }

    override fun configureValueAnimator(
        valueAnimator: ValueAnimator,
        marker: Marker,
        toPosition: LatLng
    ) {
        // Runs over 1000 ms with ease-in/ease-out progress. Cancelling from inside the update
        // listener stops further frames and clears isAnimating so the next camera move can start a
        // new animation.
        valueAnimator.duration = 1000L
        valueAnimator.interpolator = FastOutSlowInInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val animationProgress: Float = animation.animatedValue as Float
            marker.position = calculateNewPosition(marker, toPosition, animationProgress)

            if (shouldStopAnimation(animationProgress, toPosition)) {
                valueAnimator.cancel()
                isAnimating = false
            }
        }
    }

    /**
     * Interpolates from the marker's current position, which each frame has already moved, rather
     * than from a fixed start. At progress 0.5 the marker covers half of the remaining distance,
     * not half of the whole path.
     */
    override fun calculateNewPosition(marker: Marker, toPosition: LatLng, animationProgress: Float): LatLng {
        return LatLng(
            interpolate(marker.position.latitude, toPosition.latitude, animationProgress),
            interpolate(marker.position.longitude, toPosition.longitude, animationProgress)
        )
    }

    override fun shouldStopAnimation(animationProgress: Float, toPosition: LatLng): Boolean {
        // Stops near completion, or as soon as the camera has moved to a different target than
        // this animation was heading for.
        return animationProgress >= 0.99 || toPosition != targetPosition
    }

    /**
     * Linear blend: start 10, end 20 and fraction 0.25 give 12.5.
     */
    override fun interpolate(start: Double, end: Double, fraction: Float): Double {
        return start + (end - start) * fraction
    }

    /**
     * Items are appended to whatever the manager already holds. Clearing happens only in setCircle
     * and updateRequestForSearch.
     */
    override fun addItemsToCluster(listAllEvents: ArrayList<AllEventEntity>) {
        if (listAllEvents.isNotEmpty()) {
            listAllEvents.forEach { content ->
                content.listContentEntity.forEach {
                    // Only items with a non-zero longitude reach the cluster. An empty list skips
                    // re-clustering entirely.
                    if (kotlin.math.abs(it.eventAddress.eventLongitude) > 0) clusterManager?.addItem(it)
                }
            }
            clusterManager.cluster()
        }
    }

    override fun animateCamera(cameraUpdate: CameraUpdate) {
        googleMap.animateCamera(cameraUpdate)
    }

    override fun showTrack(startUserLocation: LatLng?, eventAddress: EventAddressEntity) {
       return
    }

    fun Resources.isDarkTheme(): Boolean {
        // Masks uiMode to its night bits and compares them with UI_MODE_NIGHT_YES.
        return configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    private companion object {
        /**
         * Default search radius in meters.
         */
        private const val RADIUS_DEFAULT = 600.0
        /**
         * Minimum radius change in meters that forces a new search even without movement.
         */
        private const val VALUE_RADIUS_FROM_RANGE_SLIDER_FOR_UPDATE_MAP = 200.0
        /**
         * Zoom-level step added in animateCameraToPosition when isZoomOut is true.
         */
        private const val VALUE_RADIUS_MAP_FOR_CLICK_UPDATE_MAP = 3
    }

}
