/*
 * Shows the user's own events as a paged list inside a swipe-to-refresh layout, and routes the
 * adapter's click callbacks to navigation, a delete-confirmation dialog and the view model. The
 * view model's paging flow feeds the adapter. The adapter's refresh load state drives the progress
 * bar and the swipe layout through mainLoadStateHolder. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.valdarel.personal_profile.presentation.my_event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.FragmentEventsInProfileBinding
import com.valdarel.personal_profile.presentation.adapters.events_adapter.EventsAdapter
import com.valdarel.personal_profile.presentation.adapters.events_adapter.EventsLoadStateAdapter
import com.valdarel.personal_profile.presentation.dialog.DialogDeleteEvent
import com.valdarel.personal_profile.utils.myToast
import com.valdarel.tribe.core.BottomSpaceItemDecoration
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyEventFragment : Fragment() {
    private var _binding: FragmentEventsInProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when no view exists.
     */
    private val binding get() = _binding ?: throw IllegalStateException("MyEventFragment == null")
    /**
     * Assigned in initAdapter, so it must be set before observeLoadState reads it.
     */
    lateinit var mainLoadStateHolder: EventsLoadStateAdapter.Holder

    private val myEventsViewModel: MyEventsViewModel by viewModel()

    /**
     * Built once per fragment instance and reused if the view is recreated.
     */
    internal val myEventAdapter: EventsAdapter by lazy {
        EventsAdapter()
    }

    private val loadStateAdapter = EventsLoadStateAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEventsInProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because observeLoadState depends on mainLoadStateHolder, which this call
        // creates.
        initAdapter()
        observeEvents()
        openApplicationsForPrivateEvent()
        openEvent()
        deleteEvent()
        swipeRefresh()
        editEvent()
        observeLoadState()

    }


    private fun editEvent() {
        myEventAdapter.onRevisionClick = { eventId ->
            navigator().goToEditEvent(eventId)
        }
    }

    private fun initAdapter() {
        binding.rvEventsInProfile.adapter =
            myEventAdapter.withLoadStateFooter(loadStateAdapter)

        // Covers the top-level refresh state, while the footer adapter attached above shows load
        // state at the end of the list.
        mainLoadStateHolder = EventsLoadStateAdapter
            .Holder(binding.pbEvents, binding.srEvents)

        binding.rvEventsInProfile.addItemDecoration(BottomSpaceItemDecoration())
    }

    private fun observeEvents() {
        myEventsViewModel.myEventsFlow.observeWithLifecycle(viewLifecycleOwner) { pagingData ->
            lifecycleScope.launch {
                // submitData suspends while it consumes this PagingData, so it gets its own
                // coroutine.
                myEventAdapter.submitData(pagingData)
            }
        }
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished bind when a newer state arrives, and only the
            // refresh part of the state is shown here.
            myEventAdapter.loadStateFlow.collectLatest { loadStates ->
                mainLoadStateHolder.bind(loadStates.refresh)
            }
        }
    }

    private fun openEvent() {
        myEventAdapter.onClickEvent = { id, _, _ ->
            navigator().goToDetailInformation(id, true)
        }
    }

    private fun openApplicationsForPrivateEvent() {
        myEventAdapter.openApplicationsForPrivateEvent = { eventId ->
            navigator().goToAddToPrivateEventFragment(eventId)
        }
    }

    private fun swipeRefresh() {
        binding.srEvents.setOnRefreshListener {
            myEventsViewModel.refresh()
        }
    }

    private fun deleteEvent() {
        myEventAdapter.delete = { eventId ->
            val dialog = DialogDeleteEvent()
            dialog.show(childFragmentManager, TAG_DELETE_EVENT)
            dialog.delete = {
                myEventsViewModel.deleteMyEvent(eventId) {
                    myToast(R.string.error)
                }
            }
        }
    }


    override fun onDestroyView() {
        // Released so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG_DELETE_EVENT = "delete event"
    }

}
