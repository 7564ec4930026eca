/*
 * Shows a paged, sortable list of events for one event type whose id and name come from the
 * fragment arguments. onViewCreated wires everything: the first load asks the ViewModel for data,
 * the adapter gets a load-state footer, and ViewModel flows and LiveData drive the list, the
 * filter icon, the sort choice and the error sheets. Click callbacks are assigned to the adapter
 * and to SortedBottomSheet and ErrorBottomSheet, and each one calls back into the ViewModel.
 * sortedType is written both by the sort sheet callback and by the sortedState observer. The
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.example.feed.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DefaultItemAnimator
import com.valdarel.feed.R
import com.valdarel.feed.databinding.OneTypeEventFragmentBinding
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import com.example.feed.domain.entity.EventSorted
import com.example.feed.presentation.adapters.adapter_one_type_events.OneTypeEventLoadStateAdapter
import com.example.feed.presentation.adapters.adapter_one_type_events.OneTypeEventsAdapter
import com.example.feed.presentation.utils.SortedBottomSheet
import com.example.feed.presentation.utils.getCurrentUserLocation
import com.example.feed.presentation.utils.simpleScan
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OneTypeEventFragment : Fragment() {

    private var _binding: OneTypeEventFragmentBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView has cleared _binding, so view
     * access belongs inside the view lifecycle.
     */
    internal val binding: OneTypeEventFragmentBinding
        get() = _binding
            ?: throw IllegalStateException("OneTypeEventFragmentBinding = null ")

    /**
     * Null means no sort has been chosen; the value is passed to SortedBottomSheet.show.
     */
    private var sortedType: EventSorted? = null
    internal val oneTypeEventAdapter: OneTypeEventsAdapter by lazy {
        OneTypeEventsAdapter()
    }

    private val oneTypeEventViewModel: OneTypeEventViewModel by viewModel()
    private val loadStateAdapter = OneTypeEventLoadStateAdapter()

    /**
     * Lives on the fragment instance rather than the view, so it stays false when the view is
     * recreated, for example on return from the back stack, and the initial insertData is not sent
     * again.
     */
    private var firstLoad: Boolean = true
    /**
     * Assigned in initAdapter; observeLoadState reads it, so initAdapter must run first.
     */
    internal lateinit var mainLoadStateHolder: OneTypeEventLoadStateAdapter.Holder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OneTypeEventFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initAdapter must come before observeLoadState and scrollToStart, which
        // use the adapter's load state and mainLoadStateHolder.
        firstLoad()
        backToFeedFragment()
        initAdapter()
        initView()
        setEventTypeName()
        observe()
        openEvent()
        goToFilter()
        addRemoveFavorite()
        swipeRefresh()
        retryButton()
        openSortedDialog()
        observeLoadState()
        screenState()
        observeSortedType()
        changeSortedType()
        filterState()
        scrollToStart()
        openWearToLook()
    }

    /* --------- Events of clicks methods --------- */

    private fun backToFeedFragment() = with(binding) {
        pressBack.setOnClickListener {
            navigator().popBackStack()
        }
    }


    private fun firstLoad() {
        if (firstLoad) {
            // A null second element requests the list without any sort type.
            getEventTypeId()?.let { oneTypeEventViewModel.insertData(Pair(it, null)) }
        }
        firstLoad = false
    }

    /* --------- Initials methods --------- */

    private fun initView() {
        // Adds the top inset to the root's own top padding so the content sits below the system
        // bar.
        binding.root.doOnApplyWindowInsets { view, insets, padding ->
            view.updatePadding(top = padding.top + insets.getTopInset())
            insets
        }
    }

    private fun filterState() {
        oneTypeEventViewModel.filterState.observeWithLifecycle(
            viewLifecycleOwner
        ) { isOnFilter ->
            if (isOnFilter) binding.filter.setImageResource(R.drawable.ic_filter_on_min)
            else binding.filter.setImageResource(R.drawable.ic_filter_of_min)
        }
    }


    private fun changeSortedType() = with(SortedBottomSheet) {
        // DISTANCE must wait for the user's location and then passes those coordinates with the
        // request; every other sort type reloads at once with the event type id and the sort.
        changeSortedType = { sortedEvent ->
            sortedType = sortedEvent
            when (sortedEvent) {
                EventSorted.DISTANCE -> getCurrentUserLocation(this@OneTypeEventFragment) { cordsMap ->
                    getEventTypeId()?.let {
                        oneTypeEventViewModel.insertData(
                            Pair(it, sortedEvent), cordsMap
                        )
                    }
                }
                else -> getEventTypeId()?.let {
                    oneTypeEventViewModel.insertData(
                        Pair(it, sortedEvent)
                    )
                }
            }
        }
    }

    private fun openSortedDialog() {
        binding.tvSort.setOnClickListener {
            SortedBottomSheet.show(childFragmentManager, sortedType)
        }
    }

    private fun openWearToLook() {
        binding.tvWearToSearch.setOnClickListener {
        }
    }

    private fun initAdapter() {
        val defaultAnimatorItem = DefaultItemAnimator()
        // Without change animations, an item whose content changes, such as a favorite toggle, is
        // rebound in place instead of cross-fading.
        defaultAnimatorItem.supportsChangeAnimations = false
        binding.rvEventsAll.itemAnimator = defaultAnimatorItem
        // The footer reflects the loading of appended pages, while mainLoadStateHolder covers the
        // refresh of the whole list.
        binding.rvEventsAll.adapter = oneTypeEventAdapter.withLoadStateFooter(loadStateAdapter)
        mainLoadStateHolder = OneTypeEventLoadStateAdapter.Holder(
            binding.progressBar,
            binding.swipeRefreshOneTypeEvent
        )
    }


    /* --------- Observes methods --------- */

    private fun screenState() {
        oneTypeEventViewModel.screenState.observe(viewLifecycleOwner) { resource ->
            resource.ifInternetError {
                ErrorBottomSheet.showInternetError(childFragmentManager)
            }
            resource.ifError {
                ErrorBottomSheet.showUnknownError(childFragmentManager)
            }
        }
    }

    private fun observeSortedType() {
        oneTypeEventViewModel.sortedState.observe(viewLifecycleOwner) { eventType ->
            sortedType = eventType.second
        }
    }

    private fun swipeRefresh() {
        binding.swipeRefreshOneTypeEvent.setOnRefreshListener {
            oneTypeEventViewModel.refresh()
        }
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state is bound here, driving the progress bar and the swipe-refresh
            // indicator.
            oneTypeEventAdapter.loadStateFlow.collectLatest { states ->
                mainLoadStateHolder.bind(states.refresh)
            }
        }
    }


    private fun setEventTypeName() = with(binding) {
        // Falls back to UNKNOWN when there are no arguments or the name key is absent.
        tvEventType.text = arguments?.getString(EVENT_TYPE_NAME) ?: UNKNOWN
    }

    private fun observe() {
        oneTypeEventViewModel.eventsFlow.observeWithLifecycle(
            viewLifecycleOwner
        ) { pagingData ->
            lifecycleScope.launch { oneTypeEventAdapter.submitData(pagingData) }
        }
    }

    private fun scrollToStart() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The destructuring pairs each refresh state with the one before it. For example,
            // Loading followed by NotLoading means a reload has just finished, so the list jumps
            // back to the first item.
            oneTypeEventAdapter
                .loadStateFlow
                .map { it.refresh }
                .simpleScan(COUNT_OF_COMPARISONS)
                .collectLatest { (previousState, currentState) ->
                    if (previousState is LoadState.Loading && currentState is LoadState.NotLoading) {
                        binding.rvEventsAll.scrollToPosition(ZERO_POSITION)
                    }
                }
        }
    }

    private fun addRemoveFavorite() {
        // The call depends on the item's current flag: a favorite (true) is removed, and a
        // non-favorite (false) is added.
        oneTypeEventAdapter.addRemoveFavorite = { eventsAll ->
            when (eventsAll.favoriteEvent) {
                true -> stateRemoveFromFavorite(eventsAll.eventId)
                false -> stateAddToFavorite(eventsAll.eventId)
            }
        }
    }

    private fun stateAddToFavorite(eventId: Int) {
        oneTypeEventViewModel.addToFavorite(eventId = eventId)
    }

    private fun stateRemoveFromFavorite(eventId: Int) {
        oneTypeEventViewModel.removeFromFavorite(eventId = eventId)
    }

    /* --------- OpenEvent methods --------- */

    private fun openEvent() {
        oneTypeEventAdapter.openOneEvent = { eventsData ->
            navigator().goToDetailInformation(eventsData.eventId.toLong())
        }
    }


    /* --------- Utils methods --------- */

    private fun getEventTypeId(): Int? = arguments?.getInt(EVENT_TYPE_ID)

    private fun goToFilter() {
        binding.filter.setOnClickListener {
            navigator().goToFilter()
        }
    }

    private fun retryButton() {
        // Retry from the error sheet refreshes the list for internet, server and unknown errors;
        // any other type does nothing.
        ErrorBottomSheet.checkErrorState = { errorType ->
            when (errorType) {
                ErrorType.INTERNET_ERROR -> oneTypeEventViewModel.refresh()
                ErrorType.SERVER_ERROR -> oneTypeEventViewModel.refresh()
                ErrorType.UNKNOWN_ERROR -> oneTypeEventViewModel.refresh()
                else -> {}
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        private const val EVENT_TYPE_NAME = "eventTypeName"
        private const val EVENT_TYPE_ID = "eventTypeId"
        private const val UNKNOWN = "Unknown"
        private const val ZERO_POSITION = 0
        private const val COUNT_OF_COMPARISONS = 2

        /**
         * These arguments are the only source of the id and name read by getEventTypeId and
         * setEventTypeName.
         */
        fun newInstance(eventTypeId: Int, eventTypeName: String) = OneTypeEventFragment().apply {
            this.arguments = bundleOf(
                EVENT_TYPE_ID to eventTypeId,
                EVENT_TYPE_NAME to eventTypeName
            )
        }
    }
}
