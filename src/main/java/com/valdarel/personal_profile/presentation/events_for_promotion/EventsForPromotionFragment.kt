/*
 * Shows a paged, searchable list of events and opens an event's details when one is tapped. The
 * view model's paging flow feeds the adapter. The adapter's refresh load state drives the progress
 * bar and swipe-refresh through a holder, and a footer shows the append state. onViewCreated wires
 * these pieces in order, and the binding exists only between onCreateView and onDestroyView.
 */
package com.valdarel.personal_profile.presentation.events_for_promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valdarel.personal_profile.databinding.FragmentEventsForPromotionBinding
import com.valdarel.personal_profile.presentation.adapters.events_adapter.EventsAdapter
import com.valdarel.personal_profile.presentation.adapters.users_adapter.UsersLoadStateAdapter
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.tribe.core.BottomSpaceItemDecoration
import com.valdarel.tribe.core.customTextListener
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventsForPromotionFragment : Fragment() {
    private var _binding: FragmentEventsForPromotionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any view access outside that
     * window fails at once.
     */
    private val binding: FragmentEventsForPromotionBinding
        get() = _binding ?: throw IllegalStateException("FragmentEventsForPromotionBinding == null")

    private val promoEventsViewModel by viewModel<EventsForPromotionViewModel>()
    private val promoEventAdapter: EventsAdapter by lazy { EventsAdapter() }
    private val loadStateAdapter = UsersLoadStateAdapter()
    /**
     * Assigned in initAdapter and read by observeLoadState, so initAdapter must run first.
     */
    lateinit var mainLoadStateHolder: UsersLoadStateAdapter.Holder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEventsForPromotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTopMarginInFragment(binding)
        // Must stay ahead of observeLoadState, which binds load states into the holder created
        // here.
        initAdapter()
        observeEvents()
        observeLoadState()
        openEvent()
        searchEvent()
        refresh()
        goBack()
    }

    private fun initAdapter() {
        // The footer renders the append load state below the last item, while the main holder
        // handles refresh.
        val withLoadStateAdapter = promoEventAdapter.withLoadStateFooter(loadStateAdapter)
        binding.rvPromoEvents.adapter = withLoadStateAdapter

        mainLoadStateHolder = UsersLoadStateAdapter.Holder(
            binding.progressBarPromo,
            binding.swipeRefreshPromo,
            childFragmentManager
        )

        binding.rvPromoEvents.addItemDecoration(BottomSpaceItemDecoration())
    }

    private fun observeEvents() {
        promoEventsViewModel.promoEventsFlow.observeWithLifecycle(viewLifecycleOwner) {
            // submitData is a suspend function, so each new PagingData is handed over inside a
            // coroutine.
            lifecycleScope.launch {
                promoEventAdapter.submitData(it)
            }
        }
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state is bound, so initial loads, searches and swipe-refreshes
            // appear in the main progress UI; collectLatest drops a state still being handled when
            // a newer one arrives.
            promoEventAdapter.loadStateFlow.collectLatest { loadStates ->
                mainLoadStateHolder.bind(loadStates.refresh)
            }
        }
    }

    private fun openEvent() {
        // The click's second flag is passed on as isPromoter and the third as isCashier.
        promoEventAdapter.onClickEvent = { event, isChanneled, isMyEvent ->
            navigator().goToDetailInformation(
                eventId = event,
                isPromoter = isChanneled,
                isCashier = isMyEvent
            )
        }
    }

    private fun searchEvent() {
        binding.searchView.customTextListener {
            // Trimming keeps leading or trailing spaces from producing a different query.
            promoEventsViewModel.search(it.trim())
        }
    }

    private fun refresh() {
        binding.swipeRefreshPromo.setOnRefreshListener { promoEventsViewModel.refresh() }
    }

    private fun goBack() {
        binding.ivStepBack.setOnClickListener { navigator().popBackStack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references while the fragment instance may outlive
        // its view.
        _binding = null
    }
}
