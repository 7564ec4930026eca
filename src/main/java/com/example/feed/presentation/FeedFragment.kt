/*
 * Shows the event feed: a row of category filters above a list of events, fed by FeedViewModel and
 * rebuilt after every view creation. onViewCreated inflates nothing itself; it wires the view and
 * calls each setup method once. Every emission of the event list goes to both adapters, with the
 * event list narrowed to checked categories. Taps in the adapters call back into the view model
 * (select, favorite) or the navigator (map, filter, event details), and swipe-to-refresh asks the
 * view model to reload. The binding exists only between onCreateView and onDestroyView.
 */
package com.example.feed.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import com.valdarel.feed.R
import com.valdarel.feed.databinding.FeedFragmentBinding
import com.valdarel.tribe.core.BottomSpaceItemDecoration
import com.valdarel.tribe.core.customTextListener
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.adapters.adapter_filter.FilterAdapter
import com.valdarel.tribe.theme.extensions.addTopMarginInFragment
import com.example.feed.domain.entity.AllEventEntity
import com.example.feed.presentation.adapters.adapter_list_of_ivents.ListOfEventsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class FeedFragment : Fragment() {

    private var _binding: FeedFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any view access from a late
     * callback fails loudly.
     */
    private val binding get() = _binding ?: error("FeedFragmentBinding = null ")

    private val filterAdapter by lazy { FilterAdapter() }
    private val listOfEventsAdapter by lazy { ListOfEventsAdapter() }
    internal val feedViewModel by viewModel<FeedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FeedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTopMarginInFragment(binding)
        initAdapters()
        navigateToMapEvents()
        observe()
        openFilter()
        selectTag()
        openOneTypeEventFragment()
        openOneEvent()
        addOrRemoveToFavorite()
        search()
        swipeRefresh()
        filterState()
        observeScreenState()
    }

    private fun observe() {
        feedViewModel.listAllEvent.observeWithLifecycle(viewLifecycleOwner) {
            // The filter row gets the full list, including unchecked categories, so every category
            // can be toggled.
            filterAdapter.submitList(it)
            // Only the selected categories are shown in the event list
            listOfEventsAdapter.submitList(it.filter { it.checked })
            // Each emission also stops the refresh spinner.
            binding.swipeRefreshFeed.isRefreshing = false
        }
    }

    private fun filterState() {
        feedViewModel.filterState.observeWithLifecycle(viewLifecycleOwner){
            // The view model's boolean picks the icon: true shows the "filter on" drawable, false
            // the "off" one.
            if (it){
                binding.options.setImageResource(R.drawable.ic_filter_on_min)
            }else{
                binding.options.setImageResource(R.drawable.ic_filter_of_min)
            }
        }
    }

    private fun selectTag() {

            filterAdapter.onItemClick = { item, _ ->
                feedViewModel.selectEvent(item as AllEventEntity)

            }
    }

    private fun search(){

        binding.searchView.customTextListener {
            // Lowercasing with Locale.ROOT makes the query independent of the device language.
            feedViewModel.addTextForSearch(it.lowercase(Locale.ROOT))
        }
    }

    private fun observeScreenState(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return, so
            // errors can show again after the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                feedViewModel.screenState.collectLatest {
                    // Each emitted state is checked for both error kinds, so one state could open
                    // both sheets.
                    it.ifInternetError {
                        ErrorBottomSheet.showInternetError(childFragmentManager)
                    }
                    it.ifError {
                        ErrorBottomSheet.showUnknownError(childFragmentManager)
                    }
                }
            }
        }
    }

    private fun openOneTypeEventFragment() {
        listOfEventsAdapter.openOneTagEvents = {
            navigator().goOneTypeEvent(it.typeEventId, it.typeName)
        }
    }

    private fun openOneEvent() {
        listOfEventsAdapter.openOneEvent = {
            navigator().goToDetailInformation(it.eventId.toLong())
        }
    }

    private fun addOrRemoveToFavorite(){
        listOfEventsAdapter.addOrRemoveToFavorite = {
            if (it.favoriteEvent){
                feedViewModel.removeFromFavorite(it.eventId)
            }else{
                feedViewModel.addToFavorite(it.eventId)
                feedViewModel.reportAddToFavorite(it.eventId)
            }
        }
    }

    private fun initAdapters() = with(binding) {
        val listAnimation = DefaultItemAnimator()
        recyclerviewListOfItem.addItemDecoration(BottomSpaceItemDecoration())
        listAnimation.supportsChangeAnimations = false
        // Inside with(binding), filterAdapter names the binding's view, so the fragment's adapter
        // is reached through this@FeedFragment.
        filterAdapter.itemAnimator = listAnimation
        filterAdapter.adapter = this@FeedFragment.filterAdapter
        recyclerviewListOfItem.adapter = listOfEventsAdapter
    }

    private fun navigateToMapEvents() {
        binding.fabToMap.setOnClickListener {
            navigator().goToMap()
        }
    }

    private fun openFilter() {
        binding.options.setOnClickListener {
            navigator().goToFilter()
        }
    }

    private fun swipeRefresh(){
        binding.swipeRefreshFeed.setOnRefreshListener {
            // The spinner is hidden at once, before the reload finishes.
            binding.swipeRefreshFeed.isRefreshing = false
            feedViewModel.refresh()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }


}
