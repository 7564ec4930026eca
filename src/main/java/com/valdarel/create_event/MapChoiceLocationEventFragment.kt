/*
 * Lets the user pick an event location on a Google map and hands the confirmed address to the
 * activity-scoped CreateEventViewModel. The user can drag the map under the marker, tap the map,
 * pick a search suggestion or ask for the device location. onViewCreated registers the permission
 * and location-settings launchers before using them, starts the map asynchronously, and wires the
 * search field to MapViewModel, whose state drives the suggestion list and error sheets. Map and
 * device positions are reverse-geocoded to fill the search text and address fields, while a search
 * pick sets those fields directly. Later picks are also saved to shared preferences, so the next
 * visit starts there. The usedSearchService flag tells the text watcher whether a text change came
 * from the user, and so should search, or from code.
 */
package com.valdarel.create_event

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.valdarel.create_event.data.dto.EventAddress
import com.valdarel.create_event.databinding.MapCreateEventLocationBinding
import com.valdarel.create_event.domain.Error
import com.valdarel.create_event.domain.MapLocationFragmentState
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

private const val DEFAULT_COORDINATE = 0.0

class MapChoiceLocationEventFragment : Fragment() {

    private var _binding: MapCreateEventLocationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window error() throws
     * IllegalStateException.
     */
    private val binding get() = _binding ?: error("MapChoiceLocationEventFragment == null ")

    private val API_KEY = "YOUR_PLACES_API_KEY"

    /**
     * Scoped to the activity, so it outlives this fragment and receives the confirmed address; the
     * map view model below is scoped to this fragment.
     */
    private val createEventViewModel by activityViewModel<CreateEventViewModel>()
    private val mapViewModel: MapViewModel by viewModel()

    /**
     * Null until requestPermission registers it; a launch made before that is skipped by the safe
     * call.
     */
    private var requestPermissions: ActivityResultLauncher<String>? = null
    /**
     * Assigned on each getCurrentUserLocation call, which is also the only reader.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    // Made on first use (none yet): building it fails on a JVM before 21, as under the tests.
    private val placesClient: PlacesClient by lazy { Places.createClient(requireContext()) }
    private lateinit var mMap: GoogleMap
    /**
     * Destination of the latest marker move; a running marker animation stops as soon as this no
     * longer equals its own target.
     */
    private var targetPosition: LatLng? = null
    /**
     * Guards animateMarker so only one ValueAnimator runs at a time; cleared only when
     * shouldStopAnimation ends that animator.
     */
    private var isAnimating = false
    /**
     * Set when a user gesture starts moving the camera and cleared on the next idle, so
     * programmatic camera moves do not re-geocode or save.
     */
    private var isCameraMoving = false

    private var requestLocationLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Address parts read on confirm; filled by a search pick or by reverse geocoding, and
     * geocoding may set city and region back to null.
     */
    private var city: String? = null
    private var distrinct: String? = null
    private var region: String? = null
    private var street: String? = null

    /**
     * Set only after the map is ready; address clicks and confirm check for it.
     */
    lateinit var currentMarker: Marker

    /**
     * The search result chosen last, used on confirm while the map (and so the marker) is not ready.
     */
    private var chosenPosition: LatLng? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MapCreateEventLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupMap only starts an asynchronous map load, so everything that needs mMap or
        // currentMarker is attached later inside it.
        setupMap()
        requestPermission()
        clickListenerBtnBack()
        requestLocationLauncher()
        // Must follow requestPermission and requestLocationLauncher, because it launches through
        // their launchers and a null launcher is silently skipped; registering in onViewCreated
        // happens before the fragment starts, as the activity-result API requires.
        requestLocationPermission()
        clickListenerBtnConfirm()
        initializePlaces()
        setupUiElements()
        handleState()
        getLocationByName()
        onAddressClick()
        onErrorButtonClick()
    }

    private fun handleState() {
        // Renders MapViewModel's state through bindState, tied to the view lifecycle rather than
        // the fragment's.
        mapViewModel.state.observeWithLifecycleLatestResume(
            viewLifecycleOwner,
            ::bindState
        )
    }

    private fun onErrorButtonClick() {
        // checkErrorState is one shared callback on ErrorBottomSheet, so this assignment replaces
        // any earlier one; on an internet-error retry it resends the current search text.
        ErrorBottomSheet.checkErrorState = { error ->
            if (error == ErrorType.INTERNET_ERROR) {
                val request = binding.searchEditText.editableText.toString()
                // The trailing space makes the value differ from the trimmed text sent by
                // afterTextChanged, so the StateFlow, which ignores equal values, emits again and
                // the search reruns.
                mapViewModel.setAddress("$request ")
            }
        }
    }

    /**
     * The spinner and search icon swap on isLoading, and the list shows only when there are
     * suggestions. Each error value opens its bottom sheet, with BAD_REQUEST reusing the
     * server-error sheet and SUCCESS opening none.
     */
    fun bindState(state: MapLocationFragmentState) = with(binding) {
        loadAnimation.isVisible = state.isLoading
        searchImage.isVisible = !state.isLoading
        mapRecyclerView.isVisible = state.addressList.isNotEmpty()

        mapRecyclerView.submitList(state.addressList)

        when (state.error) {
            Error.UNKNOWN -> {
                ErrorBottomSheet.showUnknownError(childFragmentManager)
            }

            Error.SERVER -> {
                ErrorBottomSheet.showServerError(childFragmentManager)
            }

            Error.NETWORK -> {
                ErrorBottomSheet.showInternetError(childFragmentManager)
            }

            Error.BAD_REQUEST -> {
                ErrorBottomSheet.showServerError(childFragmentManager)
            }

            Error.SUCCESS -> {
                println()
            }
        }
    }

    private fun onAddressClick() {
        // Choosing a suggestion hides the list and clears usedSearchService, so the setText below
        // does not start a new search; afterTextChanged then sets the flag back to true.
        binding.mapRecyclerView.setItemClick {
            binding.mapRecyclerView.isVisible = false
            mapViewModel.usedSearchService = false

            // A suggestion with a longitude of exactly 0.0 changes nothing: no text, fields,
            // position or saved location.
            if (it.lon != 0.0) {
                binding.searchEditText.setText(setupAddress(it))
                // Each field joins its parts with spaces and replaces whatever geocoding stored
                // earlier.
                street = "${it.street} ${it.house}"
                city = "${it.cityType} ${it.city}"
                region = "${it.region} ${it.regionType}"
                distrinct = "${it.area} ${it.areaType} ${it.settlementType} ${it.settlement}"
                val lat = it.lat
                val lon = it.lon
                chosenPosition = LatLng(lat, lon)
                // Before the map is ready, only chosenPosition and the preferences change;
                // setupMarker later starts at that saved location through getLastLocation.
                if (::currentMarker.isInitialized) {
                    val cameraPosition = CameraUpdateFactory.newLatLng(LatLng(lat, lon))
                    currentMarker.position = LatLng(lat, lon)
                    mMap.moveCamera(cameraPosition)
                }
                saveLastLocation(LatLng(lat, lon))
            }
        }
    }

    /**
     * Если разрешение не предоставлено
     * - создаем лаунчер, который обрабатывает результат
     * - если результат пришел положительный запускаем  requestLocationSettings()
     * - в противном случае показываем сообщение  ErrorBottomSheet.createEventMapPermission
     */
    private fun requestPermission() {
        requestPermissions = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                requestLocationSettings()
            } else {
                ErrorBottomSheet.createEventMapPermission(childFragmentManager)
            }
        }
    }

    /**
     * -Создаем лучер
     *  - если зажал кнопку да отдаем активити ок resultCode = Activity.RESULT_OK
     *  - если зажал кнопку нет отдаем resultCode = Activity.RESULT_CANCELED
     *    если пришел результат, что юзер зажал кнопку да, то запускаем getCurrentUserLocation(),
     *    иначе показываем ошибку ErrorBottomSheet.unableToFindLocation.
     *    Это будет происходить когда разрешение уже отдано, но на самом телефоне выключена геолакация
     */
    private fun requestLocationLauncher() {
        requestLocationLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                getCurrentUserLocation()
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                ErrorBottomSheet.unableToFindLocation(childFragmentManager)
            }
        }
    }

    /**
     * Вешаем обработчик нажатия на кнопку кнопку текущего местоположения
     * -Запрашиваем разрешение requestLocationPermission()
     * -Говорим что мы хотим получить текущую локация getCurrentUserLocation()
     *
     */
    private fun getCurrent() {
        // Attached from setupMap only once the map is ready, so the tap can use mMap and
        // currentMarker. The permission check and the location request start together; without
        // permission getCurrentUserLocation does nothing, and the grant continues through the
        // launchers instead.
        binding.btnCurrentLocation.setOnClickListener {
            requestLocationPermission()
            getCurrentUserLocation()
        }
    }

    private fun getCurrentUserLocation() {
        // A new client is created on every call.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Without fine-location permission nothing happens here; asking for it is left to
        // requestLocationPermission.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Requests a single high-accuracy fix with no cancellation token; the task can succeed
            // with a null result when no fix is available, which the check below skips.
            val locationTask = fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                null
            )

            locationTask.addOnCompleteListener { task ->
                if (_binding == null) return@addOnCompleteListener
                if (task.isSuccessful && task.result != null) {
                    val location = task.result

                    val latLng = LatLng(location.latitude, location.longitude)
                    // The camera jumps to zoom 15 and the marker follows without animation, then
                    // geocoding fills the search text and the position is saved.
                    moveCameraTo(latLng)
                    currentMarker.position = latLng

                    updateSearchLocation(latLng)
                    saveLastLocation(latLng)
                }
            }
        }
    }

    private fun requestLocationSettings() {
        // High-accuracy request with a 3000 ms interval, used only to ask the settings client
        // whether the device settings meet it.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            3000L
        ).build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(requireContext())
        val task = client.checkLocationSettings(builder.build())

        // Only a resolvable failure does anything: it shows the system dialog through
        // requestLocationLauncher, whose OK result fetches the location. On success nothing is
        // launched here, and a SendIntentException is swallowed.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    val intentSender = exception.resolution.intentSender
                    requestLocationLauncher?.launch(
                        IntentSenderRequest.Builder(intentSender).build()
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                }
            }
        }
    }

    private fun getLocationByName() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the suggestions; bindState shows them again when a new non-empty
                // list arrives.
                binding.mapRecyclerView.isVisible = false
                // Only user edits reach the view model, because code that sets text clears the
                // flag first. Example: updateSearchLocation writes an address with the flag false,
                // so nothing is sent, and the flag then becomes true for the next keystroke.
                if (mapViewModel.usedSearchService) {
                    mapViewModel.setAddress(s.toString().trim())
                }
                mapViewModel.usedSearchService = true

                // Keeps the cursor at the end after every change, including text set by code.
                binding.searchEditText.setSelection(s.toString().length)
            }
        })
    }

    // Обработчик нажатия на кнопку подтверждения
    private fun clickListenerBtnConfirm() {
        binding.ivBtnConfirm.setOnClickListener {
            // Before the map is ready there is no marker; then the chosen search result counts.
            val position = if (::currentMarker.isInitialized) currentMarker.position
                else chosenPosition ?: return@setOnClickListener

            // city falls back to the coordinates as text, for example 10.5/20.25 when geocoding
            // found no locality. The district string goes into the country field, and address,
            // postal code and state stay empty.
            val newAddress = EventAddress(
                address = "",
                city = city ?: "${position.latitude}/${position.longitude}",
                country = distrinct ?: "",
                latitude = position.latitude,
                longitude = position.longitude,
                postalCode = "",
                state = "",
                region = region ?: "",
                street = street
            )

            // The address reaches the view model directly and also, when an event is being edited,
            // through a copy of that event; with no editEvent value only the first update happens.
            createEventViewModel.updateEventAddress(newAddress)
            val updateEvent = createEventViewModel.editEvent.value?.copy(
                addressDto = newAddress
            )
            updateEvent?.let { createEventViewModel.updateEventValue(it) }
            // Leaves the screen by popping the activity's back stack.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * вызываем в вью изначально метод
     * - Инициализируем создаем клиента
     */
    private fun initializePlaces() {
        // Must run before placesClient is first read, since Places.createClient needs Places to be
        // initialized.
        Places.initializeWithNewPlacesApiEnabled(requireContext(), API_KEY)
    }

    private fun setupUiElements() = with(binding) {
        ivBtnBack.elevation = 10f
        btnCurrentLocation.elevation = 10f
        ivBtnConfirm.elevation = 10f
        searchLocation.elevation = 10f
    }

    /**
     * - проверяем, что у юзера предоставлено разрешение на геолокацию
     *   если нет вернем отриц., поэтому запускаем requestPermissions (данный вызов покажет системное сообщение))
     *   положительный
     */
    private fun requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions?.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            requestLocationSettings()
        }
    }

    private fun clickListenerBtnBack() {
        // Going back pops the screen without sending any address to the view model.
        binding.ivBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private suspend fun awaitMap(mapFragment: SupportMapFragment): GoogleMap {
        // Suspends until getMapAsync delivers the map, then resumes with it.
        return suspendCoroutine { continuation ->
            mapFragment.getMapAsync { googleMap: GoogleMap ->
                continuation.resume(googleMap)
            }
        }
    }

    private fun setupMap() {
        val mapFragment = SupportMapFragment.newInstance()
        replaceMapFragment(mapFragment)

        // Runs on the fragment's lifecycle scope; after awaitMap the style, marker, map listeners
        // and current-location button are set up in that order.
        lifecycleScope.launch {
            mMap = awaitMap(mapFragment)

            if (isDarkTheme(resources)) {
                mMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(),
                        com.valdarel.tribe.theme.R.raw.mapstyle_night
                    )
                )
            }

            setupMapStyle()
            setupMarker()
            // setupMarker installed a plain click listener, and GoogleMap keeps a single click
            // listener, so this call replaces it with the animated one.
            setMapClickListener()
            // The current-location button stays inactive until the map is ready.
            getCurrent()
        }
    }

    private fun setupMapStyle() {
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            mMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    com.valdarel.tribe.theme.R.raw.mapstyle_night
                )
            )
        }
    }

    /**
     * Coordinates are stored as floats in the last_location preferences file, so precision drops
     * to a few millionths of a degree.
     */
    fun saveLastLocation(latLng: LatLng) {
        val sharedPreferences =
            requireActivity().getSharedPreferences("last_location", Context.MODE_PRIVATE)
        sharedPreferences.edit {
            putFloat("latitude", latLng.latitude.toFloat())
            putFloat("longitude", latLng.longitude.toFloat())
        }
    }

    /**
     * Float.MIN_VALUE marks a missing key: if either coordinate is absent the result is null, and
     * a stored value equal to that marker would also read as missing.
     */
    private fun getLastLocation(): LatLng? {
        val sharedPreferences =
            requireActivity().getSharedPreferences("last_location", Context.MODE_PRIVATE)
        val latitude =
            sharedPreferences.getFloat("latitude",
                Float.MIN_VALUE
            ).toDouble()
        val longitude = sharedPreferences.getFloat(
            "longitude",
            Float.MIN_VALUE
        ).toDouble()
        return if (latitude != Float.MIN_VALUE.toDouble() && longitude != Float.MIN_VALUE.toDouble()) {
            LatLng(latitude, longitude)
        } else {
            null
        }
    }

    private fun setupMarker() {
        // With nothing saved, the map starts at a fixed fallback coordinate.
        val location = getLastLocation() ?: LatLng(55.7558, 37.6173)
        // The first geocoded address is not a search request.
        mapViewModel.usedSearchService = false
        // The geocoding starts asynchronously while the marker and camera are set up right away.
        updateSearchLocation(location)
        // From here currentMarker is initialized, which the address-click and confirm checks wait
        // for.
        currentMarker = addMarker(location)
        moveCameraTo(location)
        setOnMapClickListener(currentMarker)
        setMarkerToCenter(currentMarker)
    }

    private fun setMarkerToCenter(marker: Marker) {
        // Устанавливаем обработчик для слушателя начала движения камеры
        mMap.setOnCameraMoveStartedListener { reason ->
            // Если начато движение камеры
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                isCameraMoving = true
            }
        }

        // Устанавливаем обработчик для слушателя завершения движения камеры
        mMap.setOnCameraIdleListener {
            // Если камера была в движении
            if (isCameraMoving) {
                // Получаем центр камеры
                val cameraCenter = mMap.cameraPosition.target
                // targetPosition is set before the delayed animation, so a glide still running
                // toward an older target stops.
                targetPosition = cameraCenter
                // After a 100 ms pause the marker glides to the new center, then the address is
                // looked up and the point is saved.
                lifecycleScope.launch {
                    delayBeforeAnimatingMarker(marker, cameraCenter)
                    updateSearchLocation(cameraCenter)
                    saveLastLocation(cameraCenter)
                }
                isCameraMoving = false
            }
        }
    }

    /**
     * Asks the platform Geocoder for at most one address. City and region are taken from it, and
     * the first address line is reformatted into the search text and the street.
     */
    fun updateSearchLocation(latLng: LatLng) {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // The lookup runs off the main thread; the result is applied while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val addressList: List<Address>? = withContext(Dispatchers.IO) {
                    geocoder.getFromLocation(
                        latLng.latitude,
                        latLng.longitude,
                        1
                    )
                }
                // Runs before the null check, so a lookup with no result clears city and region
                // and confirm falls back to coordinates.
                extractCity(addressList)
                if (addressList != null) {
                    val address = addressList.firstOrNull()
                    if (address != null) {
                        val addressString = address.getAddressLine(0)
                        val formattedAddress = formatAddress(addressString)
                        // Geocoded text is not a search request.
                        mapViewModel.usedSearchService = false
                        binding.searchEditText.setText(formattedAddress)
                        // Replaces any street set by an earlier search pick.
                        street = formattedAddress
                        Log.d("MapChoiceLocationEvent", "Displayed street: $formattedAddress")
                    }
                }
            } catch (e: IOException) {
                Log.e("MapChoiceLocationEvent", "Error updating search location", e)
            }
        }
    }

    /**
     * Example: 'Садовая ул., 12, City' gives street 'Садовая' and house '12', so the text is
     * 'Садовая 12'.
     */
    private fun formatAddress(addressLine: String): String {
        return (extractStreet(addressLine) + " " + extractHouseAndBuilding(addressLine))
            .replace(" к.", " к")
            .replace(" лит.", " лит ")
    }

    private fun extractStreet(addressLine: String): String {
        // A lazy match of everything before the first comma, with ' ул.' removed; a line without a
        // comma gives an empty street.
        val regex = "(.*?)(?=,)".toRegex()
        val matchResult = regex.find(addressLine)
        return matchResult?.groupValues?.get(1)?.replace(" ул.", "") ?: ""
    }

    private fun extractCity(addresses: List<Address>?) {
        city = addresses?.firstOrNull()?.locality
        region = addresses?.firstOrNull()?.adminArea
    }

    private fun extractHouseAndBuilding(addressLine: String): String {
        // Finds the first number anywhere in the line. It allows an optional letter, a dash or
        // slash part, and a suffix of ', корп. N', ', лит. N', ', строение N' or ', N'. In ',
        // City' no digits follow, so the suffix is skipped, and no match returns an empty string.
        val regex =
            "(\\d+[а-яА-Я]?[-/]?(?:\\d+[а-яА-Я]?)?(?:,\\s(?:корп\\.\\s|лит\\.\\s|строение\\s)?\\d+[а-яА-Я]?)?)".toRegex()
        val matchResult = regex.find(addressLine)
        return matchResult?.groupValues?.get(1) ?: ""
    }

    suspend fun delayBeforeAnimatingMarker(marker: Marker, toPosition: LatLng) {
        // A 100 ms pause before the glide starts.
        delay(100)
        animateMarker(marker, toPosition)
    }

    private fun animateMarker(marker: Marker, toPosition: LatLng) {
        // A request made while another glide runs is dropped; that glide still ends early once
        // targetPosition changes.
        if (isAnimating) return

        isAnimating = true

        val valueAnimator = createValueAnimator(marker, toPosition)
        valueAnimator.start()
    }

    private fun createValueAnimator(marker: Marker, toPosition: LatLng): ValueAnimator {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        configureValueAnimator(valueAnimator, marker, toPosition)
        return valueAnimator
    }

    private fun configureValueAnimator(valueAnimator: ValueAnimator, marker: Marker, toPosition: LatLng) {
        // A 500 ms run over progress 0 to 1, easing out at the end.
        valueAnimator.duration = 500
        valueAnimator.interpolator = FastOutSlowInInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val animationProgress = animation.animatedValue as Float
            // Each frame interpolates from the marker's current position, not the start, so the
            // marker closes that fraction of the remaining gap. For latitude 0 to 10, progress 0.1
            // gives 1.0, and the next frame at 0.2 gives 1 + 9 × 0.2 = 2.8.
            marker.position = calculateNewPosition(marker, toPosition, animationProgress)

            // Stops at 99% progress or when a newer destination has replaced targetPosition;
            // cancel() ends the animator, and clearing isAnimating lets the next move start.
            if (shouldStopAnimation(animationProgress, toPosition)) {
                valueAnimator.cancel()
                isAnimating = false
            }
        }
    }

    private fun calculateNewPosition(marker: Marker, toPosition: LatLng, animationProgress: Float): LatLng {
        return LatLng(
            interpolate(marker.position.latitude, toPosition.latitude, animationProgress),
            interpolate(marker.position.longitude, toPosition.longitude, animationProgress)
        )
    }

    private fun interpolate(start: Double, end: Double, fraction: Float): Double {
        return start + (end - start) * fraction
    }

    private fun shouldStopAnimation(animationProgress: Float, toPosition: LatLng): Boolean {
        // LatLng equality compares coordinates, so setting the same point again does not stop the
        // glide.
        return animationProgress >= 0.99 || toPosition != targetPosition
    }

    private fun setMapClickListener() {
        // A tap first animates the camera to the point at the current zoom. That camera move is
        // not a gesture, so the idle listener skips it, and this callback does the marker glide,
        // geocoding and saving.
        mMap.setOnMapClickListener { latLng ->
            animateCameraToPosition(latLng) {
                targetPosition = latLng
                lifecycleScope.launch {
                    delayBeforeAnimatingMarker(currentMarker, latLng)
                    updateSearchLocation(latLng)
                    saveLastLocation(latLng)
                }
            }
        }

        // Only gesture moves clear the flag here; updateSearchLocation clears it itself before
        // writing geocoded text.
        mMap.setOnCameraMoveListener {
            if (isCameraMoving) {
                mapViewModel.usedSearchService = false
            }
        }
    }

    private fun setOnMapClickListener(marker: Marker) {
        // Sets the marker directly without animation; setupMap installs setMapClickListener right
        // after, which replaces this listener.
        mMap.setOnMapClickListener { latLng ->
            marker.position = latLng
        }
    }

    private fun animateCameraToPosition(latLng: LatLng, onAnimationFinished: () -> Unit) {
        // Keeps the current zoom; only the center changes.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            latLng,
            mMap.cameraPosition.zoom
        )
        // Lasts 500 ms; if another camera move interrupts it, onCancel runs instead, and the
        // marker, search text and saved location are not updated for that tap.
        mMap.animateCamera(cameraUpdate, 500, object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                onAnimationFinished()
            }

            override fun onCancel() {
                // Обработка отмены анимации, если необходимо
            }
        })
    }

    private fun replaceMapFragment(mapFragment: SupportMapFragment) {
        // Puts the map fragment into the R.id.map container, where awaitMap in setupMap waits for
        // it.
        childFragmentManager.beginTransaction()
            .replace(R.id.map, mapFragment)
            .commit()
    }

    private fun addMarker(latLng: LatLng): Marker {
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(
                bitmapDescriptorFromVector(
                    requireActivity(),
                    R.drawable.custom_map_tag_create_event
                )
            )
        // A null marker becomes IllegalStateException, so currentMarker is never assigned null.
        return mMap.addMarker(markerOptions)
            ?: throw IllegalStateException("Failed to create marker")
    }

    private fun bitmapDescriptorFromVector(
        context: Context,
        vectorResId: Int
    ): BitmapDescriptor? {
        // Rasterizes the vector at its intrinsic size into an ARGB_8888 bitmap; a missing drawable
        // yields null.
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
        vectorDrawable.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun moveCameraTo(latLng: LatLng) {
        // Jumps at once to zoom 15, unlike animateCameraToPosition, which keeps the zoom and
        // animates.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
        mMap.moveCamera(cameraUpdate)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so later callbacks either check _binding or run on
        // the view lifecycle scope.
        _binding = null
    }

    private fun isDarkTheme(resources: Resources): Boolean {
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only UI_MODE_NIGHT_YES counts as dark; a mode that is not set is treated as light.
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }
}
