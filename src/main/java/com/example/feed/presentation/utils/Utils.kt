/*
 * Top-level helpers for the feed screens. They read the action bar height, show a long toast,
 * check and request location permission, check whether a location provider is on, ask the system
 * to enable location, fetch the device's coordinates, and turn a Flow into a sliding window of
 * recent values. SortedBottomSheet chains checkLocationPermission, isLocationEnabled and
 * requestLocationSettings. Permission and settings requests only start system UI; their results
 * reach the host activity under REQUEST_CODE or REQUEST_LOCATION_SETTINGS, and nothing here waits
 * for them.
 */
package com.example.feed.presentation.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.util.TypedValue
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valdarel.feed.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * These are the keys of the map passed to the coordinate callback, so callers must read
 * coordinates by these same strings.
 */
private const val LATITUDE = "latitude"
private const val LONGITUDE = "longitude"
/**
 * The fallback request in getCurrentUserLocation delivers at most this many fixes.
 */
private const val MAX_UPDATE = 1
private const val REQUEST_CODE = 101
private const val UPDATE_INTERVAL_IN_MILLISECONDS = 5000L
private const val ZERO = 0
private const val REQUEST_LOCATION_SETTINGS = 123

/**
 * Returns the themed action bar height in pixels, or 0 when the theme does not resolve the
 * attribute.
 */
fun actionBarSize(activity: FragmentActivity): Int {
    val typedValue = TypedValue()
    return if (activity.theme.resolveAttribute(
            android.R.attr.actionBarSize,
            typedValue,
            true
        )
    ) {
        // Converts the resolved dimension to pixels with the current density. For example, 56dp at
        // density 2.0 gives 112.
        TypedValue.complexToDimensionPixelSize(
            typedValue.data,
            activity.resources.displayMetrics
        )
    } else {
        ZERO
    }
}

/**
 * Функция для вывода Тоста
 */
fun myToast(fragment: Fragment, text: String) {
    val duration = Toast.LENGTH_LONG
    Toast.makeText(fragment.requireContext(), text, duration).show()
}

/**
 * Функция по получению координат местоположения текущего пользователя
 */
fun getCurrentUserLocation(fragment: Fragment, coordinate: (Map<String, Double>) -> Unit) {
    val fusedLocationClient =
        LocationServices.getFusedLocationProviderClient(fragment.requireContext())
    // Both permissions are requested only when neither is granted. The function then returns
    // without calling coordinate, so the caller must call again after the user answers.
    if (ActivityCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
        &&
        ActivityCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        ActivityCompat.requestPermissions(
            fragment.requireActivity(),
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            REQUEST_CODE
        )
        return
    }
    // A cached last fix is used when present, and the map holds its longitude and latitude in
    // degrees.
    fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
        if (location != null) {
            coordinate(
                mapOf(
                    Pair(LONGITUDE, location.longitude),
                    Pair(LATITUDE, location.latitude)
                )
            )
        } else {
            // With no cached fix, a single high-accuracy fix is requested instead.
            val locationRequest =
                LocationRequest.Builder(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    UPDATE_INTERVAL_IN_MILLISECONDS
                ).setMaxUpdates(
                    MAX_UPDATE
                ).build()

            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        locationResult.lastLocation?.let { location ->
                            coordinate(
                                mapOf(
                                    Pair(LONGITUDE, location.longitude),
                                    Pair(LATITUDE, location.latitude)
                                )
                            )
                        }
                        // The callback unregisters after the first result even if that result had
                        // no location. In that case coordinate is never called.
                        fusedLocationClient.removeLocationUpdates(this)
                    }
                }, null
            )
        }
    }
}

/**
 * Функция по проверке, включен ли GPS или Интернет на устройстве пользователя
 */
fun isLocationEnabled(fragment: Fragment): Boolean {
    val locationManager =
        fragment.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // True if either GPS or the network provider is on.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

//Если location в настройках системы выключен, вывести диалоговое окно с запросом на включение
fun requestLocationSettings(fragment: Fragment) {
    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    val builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)

    val client = LocationServices.getSettingsClient(fragment.requireContext())
    val task = client.checkLocationSettings(builder.build())

    task.addOnCompleteListener { task ->
        try {
            // getResult throws ApiException when the current settings do not satisfy the request.
            // On success nothing further happens.
            task.getResult(ApiException::class.java)
        } catch (exception: ApiException) {
            when (exception.statusCode) {

                // Opens the system dialog to enable location, and its outcome reaches the
                // activity's result handling under REQUEST_LOCATION_SETTINGS. Status codes other
                // than the two handled here are ignored.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    (exception as ResolvableApiException).startResolutionForResult(
                        fragment.requireActivity(),
                        REQUEST_LOCATION_SETTINGS
                    )
                }

                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    myToast(
                        fragment,
                        fragment.getString(R.string.geolocation_is_not_available)
                    )
                }
            }
        }
    }
}

/**
 * функция проверки, есть ли у пользователя разрешение отслеживать его местоположение
 */
fun checkLocationPermission(fragment: Fragment): Boolean {
    // Fine or coarse counts as granted. If neither is granted, only fine is requested and false is
    // returned at once, without waiting for the answer.
    return if (ActivityCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
        &&
        ActivityCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        ActivityCompat.requestPermissions(
            fragment.requireActivity(),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_CODE
        )
        false
    } else {
        true
    }
}

/**
 * Функция, превращающая поток в поток списков из последних count значений.
 * Пока значений меньше count, начало списка заполнено null.
 */
fun <T> Flow<T>.simpleScan(count: Int): Flow<List<T?>> {
    // The window starts as count nulls, so for count above 0 every emitted list has size count.
    // Example with count 3 and values a, b, c, d: [null,null,null], [null,null,a], [null,a,b],
    // [a,b,c], [b,c,d], where the all-null list is emitted first, before any upstream value. With
    // count 0 the first list is empty and each later one holds only the latest value. A negative
    // count throws IllegalArgumentException.
    val items = List<T?>(count) { null }
    return scan(items) { accumulator, value ->
        accumulator.drop(1) + value
    }
}
