/*
 * Shows events on a Google map with a category filter strip and a radius slider. The map lives in
 * a child SupportMapFragment and is wrapped in GoogleMapUtil, whose callbacks go to MapViewModel
 * or open dialogs. The view model's state drives the error sheets and whether the cluster list
 * dialog is open, and its event and category flows feed the map cluster and the filter adapter
 * while the fragment is resumed. The slider radius is saved through AddressStorageFilter and read
 * back on each view creation. Location permission is asked only after the map helper exists: fine
 * location first, then fine and coarse together, then the app settings screen.
 */
package com.valdarel.tribe.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import com.valdarel.filter.AddressStorageFilter
import com.valdarel.map.R
import com.valdarel.map.databinding.FragmentMapBinding
import com.valdarel.tribe.core.data.datastore.AuthorizeType
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.domain.use_cases.dto.AllEventEntity
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity
import com.valdarel.tribe.domain.use_cases.dto.EventTypeFeedDto
import com.valdarel.tribe.presentation.dialog.EventDialogImpl
import com.valdarel.tribe.presentation.dialog.EventsMapBottomSheetDialog
import com.valdarel.tribe.presentation.dialog.FavoriteStateEvent
import com.valdarel.tribe.theme.adapters.adapter_filter.FilterAdapter
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.slider.RangeSlider
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("DEPRECATION")
class MapFragments : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentMapBinding? = null
    /**
     * Assigned in the getMapAsync callback, so it stays uninitialized until the first map is
     * ready; each setupMap call replaces it with a helper bound to the new map.
     */
    lateinit var googleMapUtil: GoogleMapUtil

    private val user: ApplicationToken by inject()
    private val filterAdapter by lazy { FilterAdapter() }

    /**
     * isShowDialog on this view model keeps the tapped event while the details screen is open, so
     * the item dialog can be shown again when the view is rebuilt.
     */
    internal val mapViewModel: MapViewModel by viewModel()

    /**
     * Mirrors the dialog status from the state; while true, incoming event lists are not added to
     * the map cluster.
     */
    internal var openDialogListEvents = false

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val addressStorage: AddressStorageFilter.Base by lazy {
        AddressStorageFilter.Base(requireContext())
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentMapBinding
        get() = _binding ?: throw RuntimeException("FragmentMapEventsBinding = null ")


    /**
     * Registered while the fragment is being constructed. The lambda reads
     * requestLocationPermissionsLauncher, which is declared further down, but only when a result
     * arrives, and by then every property is initialized. On denial, fine and coarse are requested
     * together, and onGotLocationPermissionsResult handles that answer.
     */
    @Suppress("MissingPermission")
    private val requestPermissions: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                googleMapUtil.getCurrentUserLocation()
            } else {
                requestLocationPermissionsLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }

    companion object {
        /**
         * Slider range 600 to 15000 with step 100 gives 144 exact steps; Material's slider
         * requires the range to be a whole multiple of the step.
         */
        private const val RADIUS_DEFAULT = 600f
        private const val SLIDER_MINIMUM_VALUE = 600f
        private const val SLIDER_MAXIMUM_VALUE = 15000f
        private const val SLIDER_STEP_SIZE = 100f
        private const val SUCCESS = "Success"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container; the fragment manager adds the root itself.
        _binding = FragmentMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAdapters()
        configure()
        // googleMapUtil outlives the view, so this block runs only on the first view creation. The
        // collectors use the fragment's lifecycleScope, not the view's, and running them again
        // would collect each flow twice. The map belongs to the view and is set up every time.
        val firstView = !this::googleMapUtil.isInitialized
        if (firstView) {
            observeViewModel()
        }
        setupMap(askLocation = firstView)
        setCurrentLocationListener()
        loadTypesEvents()
        selectTag()
        // Set when the user left for the details screen from the item dialog; cleared after
        // reopening it so it is shown once per return.
        if (mapViewModel.isShowDialog != null) {
            showDialog(mapViewModel.isShowDialog)
            mapViewModel.isShowDialog = null
        }
        setupRadiusListener()
        // Zoom taps before the map is ready are ignored.
        binding.buttonZoomOut.setOnClickListener {
            if (this::googleMapUtil.isInitialized)
                googleMapUtil.animateCamera(CameraUpdateFactory.zoomOut())
        }
        binding.buttonZoomIn.setOnClickListener {
            if (this::googleMapUtil.isInitialized)
                googleMapUtil.animateCamera(CameraUpdateFactory.zoomIn())
        }
    }

    private fun showDialogListEvents() {
        // The dialog is given the child fragment manager both to build it and to show it.
        EventsMapBottomSheetDialog(childFragmentManager).show(childFragmentManager, "")
    }

    private fun configure() {
        // Observed with the view's lifecycle, so calling this on every onViewCreated does not
        // stack observers.
        mapViewModel.getState().observeWithLifecycle(viewLifecycleOwner) {
            bindState(it)
        }
    }

    internal fun bindState(state: MapFragmentState) {
        // Only OPEN sets the flag; any other status, including null, clears it.
        openDialogListEvents = when (state.eventsDialogStatus) {
            MapListEventsDialogStatus.OPEN -> true
            else -> false
        }
        // Each error type shows its matching sheet; no error or any other state hides the sheet.
        when (val errorState = state.errorState) {

            is MapErrorState.InternetError -> {
                ErrorBottomSheet.showInternetError(childFragmentManager)
            }

            is MapErrorState.ServerError -> {
                ErrorBottomSheet.showServerError(childFragmentManager)
            }

            is MapErrorState.UnknownError -> {
                ErrorBottomSheet.showUnknownError(childFragmentManager)
            }

            else -> {
                ErrorBottomSheet.hideError(childFragmentManager)
            }
        }

        // The retry action rebuilds the map fragment with the default askLocation, so the
        // permission flow runs again after a retry.
        ErrorBottomSheet.checkErrorState = {
            setupMap()
        }
    }

    private fun initView() {
        // The base margin is read once, before the listener, so each insets pass sets the margin
        // to base plus insets instead of adding to the previous result. With a base of 8 and a top
        // inset of 24, the margin becomes 32 on every pass.
        val marginTopFilterAdapter =
            (binding.filterAdapter.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        binding.root.doOnApplyWindowInsets { view, insets, padding ->
            (binding.filterAdapter.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                padding.top + insets.getTopInset() + marginTopFilterAdapter
            binding.filterAdapter.requestLayout()
            insets
        }
        with(binding.sliderRadius) {
            valueFrom = SLIDER_MINIMUM_VALUE
            valueTo = SLIDER_MAXIMUM_VALUE
            stepSize = SLIDER_STEP_SIZE
            // A missing stored radius falls back to 600, and a stored value below the minimum is
            // raised to it, so 400 becomes 600.
            setValues(maxOf(addressStorage.readAddress().radius() ?: RADIUS_DEFAULT, valueFrom))
        }
    }

    private fun initAdapters() {
        with(binding) {
           // Change animations are off, so items rebound in place do not cross-fade.
           filterAdapter.itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            filterAdapter.adapter = this@MapFragments.filterAdapter
        }
    }

    private fun showDialog(data: ContentEntity?) {
        // Anonymous users are sent to the navigator instead of calling the view model. Others run
        // the add or remove call in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed first.
        val item = EventDialogImpl(
            requireContext(),
            favoriteStateEvent = { id: Int, favoriteEventState: FavoriteStateEvent ->
                when (user.userLoginType) {
                    AuthorizeType.ANONYMOUS -> navigator().openBottomShitDialog()
                    else -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            val res = when (favoriteEventState) {
                                FavoriteStateEvent.ADD -> mapViewModel.addToFavorite(id)
                                FavoriteStateEvent.REMOVE -> mapViewModel.removeFromFavorite(id)
                            }
                            res.ifSuccess {
                                if (favoriteEventState == FavoriteStateEvent.ADD)
                                    // Only a successful add is reported; removals are not.
                                    mapViewModel.reportAddToFavorite(id)
                                // The marker is refreshed once the favorite call succeeded.
                                data?.let {
                                    googleMapUtil.updateClusterItem(it)
                                }
                            }
                            res.ifError {
                                // The failure message is shown as a toast, and the marker is left
                                // unchanged.
                                myToast(it.message.toString())
                            }
                        }
                    }
                }
            },
            onClickDialog = { event: ContentEntity ->
                mapViewModel.isShowDialog = event
                navigator().goToDetailInformation(event.eventId.toLong())
            })
        // data is passed through even when null.
        item.showItemDialog(data)
    }


    internal fun myToast(txt: String) {
        Toast.makeText(context, txt, Toast.LENGTH_LONG).show()
    }

    private fun observeViewModel() {
        // Uses the fragment's lifecycleScope; repeatOnLifecycle starts collection on each resume
        // and cancels it on pause, so it must be launched only once per fragment.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mapViewModel.listAllEvent.collect { res ->
                    mapViewModel.changeErrorStatus(null)

                    res.ifSuccess {
                        if (!openDialogListEvents)
                            if (this@MapFragments::googleMapUtil.isInitialized)
                                // Emissions that arrive while the list dialog is open or before
                                // the map is ready are dropped, not queued.
                                googleMapUtil.addItemsToCluster(it as ArrayList<AllEventEntity>)

                    }
                    res.ifError {
                        mapViewModel.changeErrorStatus(it)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mapViewModel.listTypeCategory.collect { res ->
                    mapViewModel.changeErrorStatus(null)
                    res.ifSuccess {
                        // The category list fills the filter strip; selection is handled in
                        // selectTag.
                        filterAdapter.submitList(it)
                    }
                    res.ifError {
                        mapViewModel.changeErrorStatus(it)
                    }
                }
            }
        }
    }

    private fun selectTag() {
        // The clicked item is stored as the selected type, and then the map is asked to search
        // again with it.
        filterAdapter.onItemClick = { event, _ ->
            mapViewModel.selectEvent(event as EventTypeFeedDto)
            if (this::googleMapUtil.isInitialized)
                googleMapUtil.updateRequestForSearch()
        }
    }

    private fun loadTypesEvents() {
        mapViewModel.loadTypesEvents()
    }


    private fun setupMap(askLocation: Boolean = true) {
        // A new SupportMapFragment replaces the previous one in R.id.map each call, so
        // googleMapUtil is always rebuilt for the current map.
        val mapFragment = SupportMapFragment.newInstance()
        replaceMapFragment(mapFragment)
        // Runs when the map is ready; until then the isInitialized checks elsewhere skip map work.
        mapFragment.getMapAsync { mGoogleMap ->
            googleMapUtil =
                GoogleMapUtil(googleMap = mGoogleMap, context = context,
                    addressStorage = addressStorage, mapCallback = {
                        when (it) {
                            is MapCallback.LocalForSearch -> {
                                // The map reports an area to search, and the view model loads
                                // events for it.
                                mapViewModel.loadEventsByLocal(it.data)
                            }

                            is MapCallback.ClickOnClusterListener -> {
                                // A cluster tap opens the list dialog and gives the cluster's
                                // events to the view model.
                                showDialogListEvents()
                                mapViewModel.setAllEventsCluster(it.data)

                            }
                            is MapCallback.ClickOnItemListener -> {
                                showDialog(it.data)
                            }

                            is MapCallback.Error -> {
                                // Map errors are wrapped in an Exception and go through the same
                                // error state as network failures.
                                mapViewModel.changeErrorStatus(Exception(it.message))
                            }
                        }
                    })
            // Requested only after googleMapUtil exists, because the granted path uses it, and
            // only for the first view, so a user who refused is not asked again on each return.
            if (askLocation) requestLocationPermission()
        }

    }

    private fun setupRadiusListener() {
        // The touch listener fires only when a drag starts and ends, not on each value change, so
        // the radius is saved once per drag.
        binding.sliderRadius.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
                if (this@MapFragments::googleMapUtil.isInitialized)
                    // The circle is hidden while the user drags.
                    googleMapUtil.clearCircle()
            }

            override fun onStopTrackingTouch(slider: RangeSlider) {
                val mapReady = this@MapFragments::googleMapUtil.isInitialized
                if (mapReady)
                    googleMapUtil.clearCircle()
                // Only the first thumb's value is used. Releasing at 1200 saves 1200 and draws a
                // circle of radius 1200.0, but the circle is drawn only if the map is ready; the
                // value is saved either way.
                slider.values.firstOrNull()?.apply {
                    addressStorage.saveRadius(this)
                }
                slider.values.firstOrNull()?.apply {
                    if (mapReady)
                        googleMapUtil.setCircle(this.toDouble())
                }
            }
        })
    }

    private fun setCurrentLocationListener() {
        binding.btnCurrentLocation.setOnClickListener {
            if (this::googleMapUtil.isInitialized)
                googleMapUtil.getCurrentUserLocation()
        }
    }

    private fun replaceMapFragment(mapFragment: SupportMapFragment) {
        // commit is asynchronous, so the new map fragment is added on a later frame.
        childFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released; googleMapUtil and the collectors stay with the fragment.
        _binding = null
    }

    private fun requestLocationPermission() {
        // Only fine location is checked, so a grant of coarse location alone still leads to a new
        // request.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            // With the permission already held, the location is fetched at once; this runs inside
            // the map callback, so googleMapUtil is set.
            googleMapUtil.getCurrentUserLocation()
        }
    }

    /**
     * Asks for several permissions in one prompt, and the result is a map from permission name to
     * grant.
     */
    private val requestLocationPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grantResults ->
            onGotLocationPermissionsResult(grantResults)
        }


    private fun onGotLocationPermissionsResult(grantResults: Map<String, Boolean>) {
        // An empty result means the request was interrupted, so it is neither granted nor denied.
        // Approximate location alone counts as granted.
        if (grantResults.isEmpty()) return
        // Any single grant counts, so coarse location alone leads to the toast and a location
        // fetch.
        if (grantResults.values.any { it }) {
            myToast(SUCCESS)
            googleMapUtil.getCurrentUserLocation()
        } else {
            // After a denial, a false rationale flag is taken to mean the system will no longer
            // show the prompt, so the user is sent to settings; when it is true, nothing more
            // happens.
            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                askUserForOpeningAppSettings()
            }
        }
    }


    private fun askUserForOpeningAppSettings() {
        // Targets this app's own details page in system settings.
        val appSettingsIntent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
            )
        // When no activity can handle the intent, no dialog is shown.
        if (requireContext().packageManager.resolveActivity(
                appSettingsIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            == null
        ) {
            // this device has no app settings screen
        } else {
            // Only the positive button is set; closing the dialog any other way leaves permissions
            // unchanged.
            AlertDialog.Builder(requireContext())
                .setTitle("Permission denied")
                .setMessage("Permission denied forever, open settings?")
                .setPositiveButton("Open") { _, _ ->
                    startActivity(appSettingsIntent)
                }
                .create()
                .show()
        }
    }
}
