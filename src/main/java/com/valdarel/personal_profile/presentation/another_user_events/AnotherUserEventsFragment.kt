/*
 * Shows another user's events as a paged list with a loading footer and swipe-to-refresh.
 * onViewCreated must call initAdapter before observeLoadState, because the load-state collector
 * reads mainLoadStateHolder, which initAdapter assigns. Pages from the view model go to the
 * adapter through submitData, and the adapter's refresh state drives the progress bar and refresh
 * layout through the holder. The binding exists only between onCreateView and onDestroyView.
 */
package com.valdarel.personal_profile.presentation.another_user_events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valdarel.personal_profile.databinding.FragmentEventsInProfileBinding
import com.valdarel.personal_profile.presentation.adapters.events_adapter.EventsAdapter
import com.valdarel.personal_profile.presentation.adapters.events_adapter.EventsLoadStateAdapter
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnotherUserEventsFragment : Fragment() {

    private var _binding: FragmentEventsInProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding ?: throw IllegalStateException("AnotherUserEventsFragment == null")

    private val anotherUserEventsViewModel: AnotherUserEventsViewModel by viewModel()

    private val anotherUserEventsAdapter: EventsAdapter by lazy { EventsAdapter() }
    /**
     * Wraps pbEvents and srEvents, so it can only be built once the binding exists.
     */
    private lateinit var mainLoadStateHolder: EventsLoadStateAdapter.Holder
    private val loadStateAdapter = EventsLoadStateAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEventsInProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        observeEvents()
        openEvent()
        swipeRefresh()
        observeLoadState()
    }

    private fun initAdapter() = with(binding) {
        rvEventsInProfile.adapter = anotherUserEventsAdapter.withLoadStateFooter(loadStateAdapter)
        mainLoadStateHolder = EventsLoadStateAdapter.Holder(pbEvents, srEvents)
    }

    /**
     * submitData suspends, so each emitted paging value is handed to the adapter inside a
     * coroutine.
     */
    private fun observeEvents() = anotherUserEventsViewModel.anotherUserEvents.observeWithLifecycle(
        viewLifecycleOwner) { events ->
            lifecycleScope.launch { anotherUserEventsAdapter.submitData(events) }
    }

    private fun observeLoadState() = viewLifecycleOwner.lifecycleScope.launch {
        // collectLatest drops the previous handling when a new state arrives. Only the refresh
        // state reaches the main holder, while append states go to the footer adapter.
        anotherUserEventsAdapter.loadStateFlow.collectLatest { states ->
            mainLoadStateHolder.bind(states.refresh)
        }
    }

    private fun openEvent() {
        // Only the clicked item's id is passed to navigation; the other two arguments are ignored.
        anotherUserEventsAdapter.onClickEvent = { itemId, _, _ ->
            navigator().goToDetailInformation(itemId)
        }
    }

    private fun swipeRefresh() = with(binding) {
        srEvents.setOnRefreshListener { anotherUserEventsViewModel.refresh() }
    }

    override fun onDestroyView() {
        // Clearing the binding before super stops the fragment from holding views after they are
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ANOTHER_USER_ID = "anotherId"
        /**
         * Puts the user id in the fragment arguments under ANOTHER_USER_ID.
         */
        fun newInstance(anotherUserId: Int): AnotherUserEventsFragment = AnotherUserEventsFragment().apply {
            arguments = Bundle().apply {
                putInt(ANOTHER_USER_ID, anotherUserId)
            }
        }
    }
}
