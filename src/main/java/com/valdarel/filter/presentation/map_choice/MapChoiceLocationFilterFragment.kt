/*
 * Lets the user pick a search point and radius on a map: by tapping, by dragging the map, from
 * typed-address suggestions, or from the device location. The map arrives asynchronously, so the
 * chosen point lives in a field that works with or without the map, and the marker, circle and
 * camera follow it once the map is ready. Each point change also redraws the radius circle and
 * reverse-geocodes the point into the search field. A view model flag keeps that programmatic text
 * from being sent to the autocomplete search. Errors from that search open shared error sheets.
 */
package com.valdarel.filter.presentation.map_choice

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.valdarel.filter.AddressStorageFilter
import com.valdarel.filter.R
import com.valdarel.filter.databinding.MapFilterEventLocationBinding
import com.valdarel.filter.domain.MapError
import com.valdarel.filter.domain.MapLocationFragmentState
import com.valdarel.filter.presentation.observeWithLifecycleLatestResume
import com.valdarel.filter.presentation.setupAddress
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType
import com.valdarel.tribe.core.navigation.navigator
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import androidx.core.graphics.drawable.toBitmap
import java.io.IOException
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Private to this file, so no other file can use it.
 */
private const val DEFAULT_COORDINATE = 0.0

/**
 * Picks the place and radius the filter searches around. Confirm writes name, radius, coordinates
 * and zoom to AddressStorageFilter, which FilterFragment reads back on resume.
 */
class MapChoiceLocationFilterFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: MapFilterEventLocationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding ?: error("MapChoiceLocationFilterFragment == null ")

    private val mapViewModel: MapAutocompleteViewModel by viewModel()
    private val addressStorage: AddressStorageFilter.Base by inject()

    /**
     * Null until getMapAsync delivers the map and again after onDestroyView, so every use is
     * null-safe.
     */
    private var mMap: GoogleMap? = null
    /**
     * Null until the map is ready.
     */
    private var currentMarker: Marker? = null
    /**
     * The chosen point, kept apart from the marker so a point picked from the address list counts
     * even while the map is not ready.
     */
    private var point: LatLng? = null
    /**
     * Only one circle is kept on the map. setCircle removes it before drawing the next.
     */
    private var circle: Circle? = null
    /**
     * Set only by user gestures and cleared on the next camera idle. Code-driven camera moves
     * therefore never move the marker.
     */
    private var isCameraMoving = false

    /**
     * Registered as a field because the launcher must exist before the fragment starts. A denial
     * shows the permission sheet instead of locating.
     */
    private val requestPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            getCurrentUserLocation()
        } else {
            ErrorBottomSheet.createEventMapPermission(childFragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MapFilterEventLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The slider is set up before the map, so the radius is in place before the async map callback
     * draws the first circle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRadiusSlider()
        setupMap()
        handleState()
        getLocationByName()
        onAddressClick()
        onErrorButtonClick()
        clickListenerButtons()
    }

    private fun handleState() {
        mapViewModel.state.observeWithLifecycleLatestResume(viewLifecycleOwner, ::bindState)
    }

    /**
     * The list is shown only when there are suggestions. While loading, the animation replaces the
     * search icon.
     */
    private fun bindState(state: MapLocationFragmentState) = with(binding) {
        loadAnimation.isVisible = state.isLoading
        searchImage.isVisible = !state.isLoading
        mapRecyclerView.isVisible = state.addressList.isNotEmpty()
        mapRecyclerView.submitList(state.addressList)

        // Every emitted state whose error is not SUCCESS opens its sheet.
        when (state.error) {
            MapError.UNKNOWN -> ErrorBottomSheet.showUnknownError(childFragmentManager)
            // A bad request shows the same sheet as a server error.
            MapError.SERVER, MapError.BAD_REQUEST -> ErrorBottomSheet.showServerError(childFragmentManager)
            MapError.NETWORK -> ErrorBottomSheet.showInternetError(childFragmentManager)
            MapError.SUCCESS -> Unit
        }
    }

    private fun onErrorButtonClick() {
        // The retry of the internet sheet sends the typed text again; the trailing space makes
        // the StateFlow take it as a new value.
        ErrorBottomSheet.checkErrorState = { error ->
            if (error == ErrorType.INTERNET_ERROR) {
                mapViewModel.setAddress("${binding.searchEditText.text.toString().trim()} ")
            }
        }
    }

    private fun getLocationByName() {
        // Any edit, typed or programmatic, hides the suggestions until bindState shows a new list.
        binding.searchEditText.doAfterTextChanged { text ->
            binding.mapRecyclerView.isVisible = false
            // Only text the user typed reaches the search service; text set from the map clears
            // the flag just before setText.
            if (mapViewModel.usedSearchService) {
                mapViewModel.setAddress(text.toString().trim())
            }
            // The flag is reset after every change. After setSearchText sets it false and its
            // setText fires this listener once, the next typed character is searched again.
            mapViewModel.usedSearchService = true
        }
    }

    private fun onAddressClick() {
        binding.mapRecyclerView.setItemClick {
            binding.mapRecyclerView.isVisible = false
            // The no-results row has no coordinates, so a click on it only hides the list.
            if (it.lon != DEFAULT_COORDINATE) {
                // The text is set without a new search, and the marker and camera jump to the
                // chosen suggestion.
                setSearchText(setupAddress(it))
                val latLng = LatLng(it.lat, it.lon)
                moveMarkerTo(latLng)
                mMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        }
    }

    private fun clickListenerButtons() = with(binding) {
        ivBtnBack.setOnClickListener {
            navigator().popBackStack()
        }
        ivBtnConfirm.setOnClickListener {
            // Confirm does nothing until a point exists.
            val position = point ?: return@setOnClickListener
            // Saves the field text as the name, with the current slider radius.
            addressStorage.save(searchEditText.text.toString(), radius())
            // This overload takes longitude first, then latitude.
            addressStorage.save(position.longitude, position.latitude)
            // Zoom is saved only when the map is ready. Otherwise the stored zoom stays as it was.
            mMap?.let { addressStorage.saveZoom(it.cameraPosition.zoom) }
            navigator().popBackStack()
        }
        buttonZoomIn.setOnClickListener {
            mMap?.animateCamera(CameraUpdateFactory.zoomIn())
        }
        buttonZoomOut.setOnClickListener {
            mMap?.animateCamera(CameraUpdateFactory.zoomOut())
        }
        btnCurrentLocation.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                getCurrentUserLocation()
            } else {
                requestPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private fun setupRadiusSlider() {
        with(binding.sliderRadius) {
            valueFrom = SLIDER_MINIMUM_VALUE
            valueTo = SLIDER_MAXIMUM_VALUE
            stepSize = SLIDER_STEP_SIZE
            // Uses the stored radius or the default, clamped to the slider range. For example, a
            // stored 20000 becomes 15000, and none gives 600.
            setValues(
                (addressStorage.readAddress().radius() ?: RADIUS_DEFAULT).coerceIn(valueFrom, valueTo)
            )
            // Any slider move redraws the circle with the new radius.
            addOnChangeListener { _, _, _ -> setCircle() }
        }
    }

    /**
     * The slider's first value is the radius. An empty value list falls back to 600.
     */
    private fun radius(): Float = binding.sliderRadius.values.firstOrNull() ?: RADIUS_DEFAULT

    /**
     * The stored point when one was confirmed before, otherwise the default point of Empty.
     */
    private fun startLocation(): UserCurrentLocation {
        // A missing latitude or longitude is mapped to Double.MIN_VALUE, and either one missing
        // gives Empty.
        val address = addressStorage.readAddress()
        val lat = address.latitude() ?: Double.MIN_VALUE
        val lng = address.lonqitude() ?: Double.MIN_VALUE
        return if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
            UserCurrentLocation.Empty
        } else UserCurrentLocation.StorageLocal(LatLng(lat, lng))
    }

    private fun setupMap() {
        // A new map fragment replaces whatever sits in the map container each time the view is
        // created.
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.map, mapFragment)
            .commit()

        mapFragment.getMapAsync { googleMap ->
            mMap = googleMap
            // The night style is applied only when the system is in night mode.
            if (resources.isDarkTheme()) {
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(),
                        com.valdarel.tribe.theme.R.raw.mapstyle_night
                    )
                )
            }
            val start = startLocation()
            // A point chosen before the map was ready, such as a suggestion click, wins over the
            // start location for the marker. The camera below still centres on the start location.
            currentMarker = addMarker(googleMap, point ?: start.location())
            // point is synced to the marker, so confirm works even if the user never moves it.
            point = currentMarker?.position
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(start.location(), addressStorage.readZoom())
            )
            setCircle()
            // A restored point shows its stored name. Otherwise the field is filled by reverse
            // geocoding the start point.
            if (start is UserCurrentLocation.StorageLocal) {
                setSearchText(addressStorage.read())
            } else {
                updateSearchLocation(start.location())
            }
            setMapListeners(googleMap)
        }
    }

    private fun setMapListeners(googleMap: GoogleMap) {
        // A tap centres the camera on the spot and moves the marker there. The animation is not a
        // gesture, so the idle listener ignores it.
        googleMap.setOnMapClickListener { latLng ->
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            moveMarkerTo(latLng)
            updateSearchLocation(latLng)
        }
        googleMap.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                isCameraMoving = true
            }
        }
        // After a drag the marker goes to the new centre of the map.
        googleMap.setOnCameraIdleListener {
            if (isCameraMoving) {
                isCameraMoving = false
                val cameraCenter = googleMap.cameraPosition.target
                moveMarkerTo(cameraCenter)
                updateSearchLocation(cameraCenter)
            }
        }
    }

    /**
     * point is updated even while the marker is null, and the marker picks it up when the map
     * callback adds it.
     */
    private fun moveMarkerTo(latLng: LatLng) {
        point = latLng
        currentMarker?.position = latLng
        setCircle()
    }

    private fun setCircle() {
        // Nothing is drawn until a marker exists. The map callback calls this again once it does.
        val marker = currentMarker ?: return
        circle?.remove()
        // The radius is in metres, so the slider's 600 draws a 600 m circle around the marker.
        circle = mMap?.addCircle(
            CircleOptions()
                .center(marker.position)
                .radius(radius().toDouble())
                .strokeColor(ContextCompat.getColor(requireContext(), R.color.purple_500))
                .fillColor(Color.argb(50, 0, 0, 255))
        )
    }

    private fun addMarker(googleMap: GoogleMap, latLng: LatLng): Marker? {
        val markerOptions = MarkerOptions().position(latLng)
        // The custom icon is used when the drawable loads. Otherwise the map's default marker is
        // used.
        ContextCompat.getDrawable(requireContext(), R.drawable.custom_map_tag_filter)?.let {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it.toBitmap()))
        }
        return googleMap.addMarker(markerOptions)
    }

    /**
     * Callers either checked the fine-location permission or come from the granted callback.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentUserLocation() {
        LocationServices.getFusedLocationProviderClient(requireActivity())
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnCompleteListener { task ->
                if (_binding == null) return@addOnCompleteListener
                // A failed task and a null location both show the unable-to-find sheet.
                val location = if (task.isSuccessful) task.result else null
                if (location != null) {
                    val latLng = UserCurrentLocation.CurrentLocal(
                        LatLng(location.latitude, location.longitude)
                    ).location()
                    // The camera jumps to the fix at zoom 15, then the marker, circle and search
                    // text follow.
                    mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                    moveMarkerTo(latLng)
                    updateSearchLocation(latLng)
                } else {
                    ErrorBottomSheet.unableToFindLocation(childFragmentManager)
                }
            }
    }

    /**
     * Writes the first address line of the point into the search field. Without a result, or on an
     * IOException such as no network, the field keeps its text.
     */
    private fun updateSearchLocation(latLng: LatLng) {
        // A new Geocoder in the device locale is built for each lookup.
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // The lookup blocks on the network, so it runs on IO and ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val address = withContext(Dispatchers.IO) {
                    // At most one result is asked for. A null or empty list gives no address.
                    geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
                }
                address?.getAddressLine(0)?.let { setSearchText(it) }
            } catch (e: IOException) {
                Log.e("MapChoiceLocationFilter", "Error updating search location", e)
            }
        }
    }

    /**
     * Every programmatic text change must go through here, or the text would start an autocomplete
     * search.
     */
    private fun setSearchText(text: String) {
        // Text set from the map is not searched.
        mapViewModel.usedSearchService = false
        binding.searchEditText.setText(text)
        // The cursor is put at the end of the new text.
        binding.searchEditText.setSelection(binding.searchEditText.length())
    }

    private fun Resources.isDarkTheme(): Boolean {
        // Only the night bits of uiMode are compared, so other mode bits do not change the answer.
        return configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Map objects and the point are dropped with the view. A recreated view starts again from
     * storage.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mMap = null
        currentMarker = null
        point = null
        circle = null
        _binding = null
    }

    private companion object {
        /**
         * Same range as the radius slider of the events map.
         */
        const val RADIUS_DEFAULT = 600f
        /**
         * The slider range and step define the allowed radii: 600 to 15000 in steps of 100, giving
         * 144 steps.
         */
        const val SLIDER_MINIMUM_VALUE = 600f
        const val SLIDER_MAXIMUM_VALUE = 15000f
        const val SLIDER_STEP_SIZE = 100f
    }
}
