/*
 * Shows a paged list of the events the user takes part in, inside a RecyclerView with a load-state
 * footer and a swipe-to-refresh layout. onViewCreated wires everything once the binding exists.
 * Paged data from the view model's participantEvents goes into the adapter, and the adapter's
 * refresh load state drives the progress bar and refresh layout. Tapping an event opens its
 * details through the navigator, and a delete request opens a confirmation dialog that asks the
 * view model to refuse participation. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.valdarel.personal_profile.presentation.participation_events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.fragment.app.Fragment

/**
 * This class it's fragment what will inflate screen with your participation events
 * User can go detail of event
 */
class ParticipationFragment : Fragment() {

    private var _binding: FragmentEventsInProfileBinding? = null
    /**
     * Throws when used outside the view lifecycle, for example from a callback that runs after
     * onDestroyView has cleared _binding.
     */
    private val binding: FragmentEventsInProfileBinding
        get() = _binding ?: throw IllegalStateException("ParticipationFragment == null")

    private val participationViewModel: ParticipationViewModel by viewModel()

    internal val participationAdapter: EventsAdapter by lazy {
        EventsAdapter()
    }
    internal lateinit var mainLoadStateHolder: EventsLoadStateAdapter.Holder
    private val loadStateAdapter: EventsLoadStateAdapter = EventsLoadStateAdapter()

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

        // initAdapter must run before observeLoadState, because the load-state collector uses the
        // lateinit mainLoadStateHolder, which would throw if it were not yet assigned.
        initAdapter()
        swipeRefresh()
        observeEvents()
        openEvent()
        observeLoadState()
        swipeDelete()
    }

    private fun initAdapter() {
        // withLoadStateFooter wraps the adapter in a concatenated adapter, so the footer shows
        // append states while mainLoadStateHolder handles refresh states.
        binding.rvEventsInProfile.adapter = participationAdapter.withLoadStateFooter(
            footer = loadStateAdapter
        )

        binding.rvEventsInProfile.addItemDecoration(BottomSpaceItemDecoration())

        mainLoadStateHolder =
            EventsLoadStateAdapter.Holder(binding.pbEvents, swipeRefresh = binding.srEvents)
    }

    private fun observeEvents() {
        participationViewModel.participantEvents.observeWithLifecycle(viewLifecycleOwner) { event ->
            lifecycleScope.launch {
                // submitData is a suspending call, so each new paging value is submitted inside a
                // coroutine.
                participationAdapter.submitData(event)
            }
        }
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished bind when a newer state arrives, and only the
            // refresh state is forwarded here.
            participationAdapter.loadStateFlow.collectLatest { loadStates ->
                mainLoadStateHolder.bind(loadStates.refresh)
            }
        }
    }

    private fun openEvent() {
        // Only the event id is used, and the other two callback arguments are ignored.
        participationAdapter.onClickEvent = { idEvent, _, _ ->
            navigator().goToDetailInformation(idEvent)
        }
    }

    private fun swipeRefresh() {
        binding.srEvents.setOnRefreshListener {
            participationViewModel.refresh()
        }
    }

    private fun swipeDelete() {
        participationAdapter.delete = { idEvent ->
            DialogDeleteEvent().apply {
                show(this@ParticipationFragment.childFragmentManager, TAG_REFUSE_PARTICIPATE)
                // The lambda captures idEvent for this row, and a failed refusal shows a toast
                // with the error string.
                delete = {
                    participationViewModel.refuseFromParticipant(
                        idEvent,
                        error = {
                            this@ParticipationFragment.myToast(R.string.error)
                        },
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that it does not keep view references after the
        // view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG_REFUSE_PARTICIPATE = "refuse the participate"
    }
}
