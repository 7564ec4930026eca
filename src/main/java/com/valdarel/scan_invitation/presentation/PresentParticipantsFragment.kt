/*
 * Shows a paged, searchable list of an event's present participants. The event id travels through
 * the fragment arguments into the view model, whose paging stream is submitted to the adapter. The
 * adapter's refresh load state drives the progress, pull-to-refresh and error sheet, while a
 * footer shows further page loads. A phone number typed into the search field goes to the view
 * model. View-bound objects are set up in onViewCreated, and the binding is dropped in
 * onDestroyView.
 */
package com.valdarel.scan_invitation.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.valdarel.scan_invitation.databinding.FragmentPresentParticipantsBinding
import com.valdarel.scan_invitation.domain.exception.ResponseException
import com.valdarel.scan_invitation.presentation.adapter.ParticipantLoadStateAdapter
import com.valdarel.scan_invitation.presentation.adapter.PresentParticipantsAdapter
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.addTopMarginInFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.parameter.parametersOf

class PresentParticipantsFragment : Fragment() {

    private var _binding: FragmentPresentParticipantsBinding? = null
    /**
     * Throws with this message if read before onCreateView or after onDestroyView, while _binding
     * is null.
     */
    private val binding
        get() = requireNotNull(_binding) { "FragmentPresentParticipantsBinding == null" }

    private val participantsAdapter: PresentParticipantsAdapter by lazy { PresentParticipantsAdapter() }
    /**
     * Footer under the list that shows loading and errors for later pages; it is attached in
     * initAdapter.
     */
    private val loadStateAdapter: ParticipantLoadStateAdapter = ParticipantLoadStateAdapter()

    /**
     * This binds only the refresh state to the full-screen progress and pull-to-refresh. Errors
     * from that state open the error sheet. Set in onViewCreated, so it holds the current view's
     * progress and pull-to-refresh.
     */
    private lateinit var mainLoadStateHolder: ParticipantLoadStateAdapter.Holder

    /**
     * If the arguments lack the key, getLong yields 0; with no arguments at all, null is passed to
     * the view model.
     */
    private val viewModel: PresentParticipantsViewModel by viewModel {
        parametersOf(arguments?.getLong(EVENT_ID_KEY))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPresentParticipantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before observeLoadState runs, because its collector binds states to
        // this lateinit holder.
        mainLoadStateHolder = ParticipantLoadStateAdapter.Holder(
            binding.participantProgress,
            binding.refreshParticipants,
        ) { showError(it) }

        addTopMarginInFragment(binding)
        initAdapter()
        observeLoadState()
        observeParticipants()
        refresh()
        addGoBackAction()
        addSearchListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    private fun initAdapter() {
        binding.rvParticipants.adapter = participantsAdapter.withLoadStateFooter(loadStateAdapter)
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state goes to the main holder, while append state is shown by the
            // footer; collectLatest drops an unfinished bind when a newer state arrives.
            participantsAdapter.loadStateFlow.collectLatest { states ->
                mainLoadStateHolder.bind(states.refresh)
            }
        }
    }

    private fun observeParticipants() {
        // submitData is launched in the fragment's scope, not the view's, and each new PagingData
        // replaces the previous one.
        viewModel.participants.observeWithLifecycle(viewLifecycleOwner) { data ->
            lifecycleScope.launch { participantsAdapter.submitData(data) }
        }
    }

    private fun refresh() {
        // The error sheet's retry action retries the adapter's failed loads.
        ErrorBottomSheet.checkErrorState = { participantsAdapter.retry() }
        // A pull-to-refresh reloads the paged list from the start.
        binding.refreshParticipants.setOnRefreshListener { participantsAdapter.refresh() }
    }

    private fun addGoBackAction() {
        binding.ivBackArrow.setOnClickListener { navigator().popBackStack() }
    }

    private fun showError(error: Throwable) {
        // Network and server failures each get their own sheet, and any other throwable shows the
        // generic one.
        when (error) {
            is ResponseException.NetworkException -> ErrorBottomSheet.showInternetError(childFragmentManager)
            is ResponseException.InternalServerException -> ErrorBottomSheet.showServerError(childFragmentManager)
            else -> ErrorBottomSheet.showUnknownError(childFragmentManager)
        }
    }

    private fun addSearchListener() {
        binding.edSearchView.addCustomPhoneListener { phone -> viewModel.setPhone(phone) }
    }

    companion object {
        private const val EVENT_ID_KEY = "event_id_key"

        /**
         * Build the fragment through this so the event id is in its arguments when the view model
         * is created.
         */
        fun newInstance(eventId: Long): PresentParticipantsFragment =
            PresentParticipantsFragment().apply {
                arguments = Bundle().apply { putLong(EVENT_ID_KEY, eventId) }
            }
    }
}
