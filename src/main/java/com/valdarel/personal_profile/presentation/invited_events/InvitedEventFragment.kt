package com.valdarel.personal_profile.presentation.invited_events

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

internal class InvitedEventFragment : Fragment() {

    private var _binding: FragmentEventsInProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * instead of touching stale views.
     */
    private val binding get() = _binding ?: throw IllegalStateException("InvitedEventFragment == null")

    private val personalProfileViewModel: InvitedEventViewModel by viewModel()
    /**
     * Lazy and held by the fragment, so the same adapter is reused when the view is recreated.
     */
    internal val invitedEventAdapter by lazy { EventsAdapter() }
    private val loadStateAdapter = EventsLoadStateAdapter()
    internal lateinit var mainLoadStateHolder: EventsLoadStateAdapter.Holder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEventsInProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeLoadState, which reads the lateinit mainLoadStateHolder and would
        // throw if it were unassigned.
        initAdapter()
        observeEvents()
        openEvent()
        swipeDelete()
        visitEvent()
        swipeRefresh()
        observeLoadState()
    }

    private fun initAdapter() {
        with(binding.rvEventsInProfile) {
            adapter = invitedEventAdapter.withLoadStateFooter(loadStateAdapter)
            addItemDecoration(BottomSpaceItemDecoration())
        }

        with(binding) {
            mainLoadStateHolder = EventsLoadStateAdapter.Holder(
                pbEvents,
                srEvents,
                { toast -> myToast(toast) }
            )
        }
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state drives the full-screen progress bar and swipe layout; append
            // states go to the footer from withLoadStateFooter.
            invitedEventAdapter.loadStateFlow.collectLatest { loadState ->
                mainLoadStateHolder.bind(loadState.refresh)
            }
        }
    }

    private fun observeEvents() {
        personalProfileViewModel.invitedEventsFlow.observeWithLifecycle(viewLifecycleOwner) { eventsPagingData ->
            lifecycleScope.launch {
                // submitData suspends while this paging generation is active, so it needs its own
                // coroutine.
                invitedEventAdapter.submitData(eventsPagingData)
            }
        }
    }

    private fun swipeRefresh() {
        binding.srEvents.setOnRefreshListener {
            personalProfileViewModel.refresh()
        }
    }

    private fun openEvent() {
        invitedEventAdapter.onClickEvent = { eventId, _, _ ->
            navigator().goToDetailInformation(eventId)
        }
    }

    private fun visitEvent() {
        invitedEventAdapter.onClickVisit = { eventId ->
            personalProfileViewModel.visitInvitationEvent(eventId)
        }
    }

    private fun swipeDelete() {
        invitedEventAdapter.delete = { eventId ->
            val dialog = DialogDeleteEvent()
            dialog.show(childFragmentManager, TAG_REFUSE_THE_INVITATION)

            // The refusal request is sent only from the dialog's delete callback, not when the
            // delete is first triggered.
            dialog.delete = {
                personalProfileViewModel.refuseFromInvitation(
                    eventId,
                    { myToast(R.string.error) }
                )
            }
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to avoid holding
        // destroyed views.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG_REFUSE_THE_INVITATION = "refuse the invitation"
    }
}
