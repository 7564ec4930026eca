/*
 * Shows a paged list of participants for one event, filtered by a phone number typed in the search
 * view, and leads to inviting or adding participants. onViewCreated wires everything in one pass.
 * Phone input goes to the view model, the view model's PagingData goes to the list adapter, and
 * view-model states open error bottom sheets. onResume builds the load-state holder and refreshes
 * the list. The view model's isDecoratorAdded flag outlives the view, so the navigation handlers
 * and onDestroyView reset it.
 */
package com.valdarel.search_participants.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.search_participants.R
import com.valdarel.search_participants.databinding.FragmentSearchParticipantsBinding
import com.valdarel.tribe.core.BottomSpaceItemDecoration
import com.valdarel.tribe.core.data.entities.Participant
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.domain.observeWithLifecycleResume
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchParticipantsFragment : Fragment() {

    companion object {

        private const val BOTTOM_HEIGHT = 90f

        private const val DIRECTION_DOWN = 1
        private const val EVENT_ID = "event_id"
        private const val STATE_NUMBER = "state_number"

        private const val SERVER_ERROR = 500

        /**
         * Arguments are the only source of eventId, and its getter throws when arguments are null,
         * so instances should be built through this factory.
         */
        fun newInstance(eventId: Long, stateNumber: Int): SearchParticipantsFragment =
            SearchParticipantsFragment()
                .apply {
                    arguments = Bundle().apply {
                        putLong(EVENT_ID, eventId)
                        putInt(STATE_NUMBER, stateNumber)
                    }
                }
    }

    private val viewModel: SearchParticipantsViewModel by viewModel()

    /**
     * Assigned only in onResume, while the collector in observeLoadState reads it, so that
     * collector must not fire before the first onResume.
     */
    private lateinit var mainLoadStateHolder: ParticipantLoadStateAdapter.Holder

    /**
     * Throws only when arguments are null. If the bundle lacks the key, Bundle.getLong returns 0
     * instead.
     */
    private val eventId: Long
        get() = arguments?.getLong(EVENT_ID) ?: throw IllegalStateException(
            "Unknown eventId in SearchParticipantsFragment"
        )

    private var _binding: FragmentSearchParticipantsBinding? = null

    /**
     * Usable only between onCreateView and onDestroyView. Outside that window the getter throws.
     */
    internal val binding: FragmentSearchParticipantsBinding
        get() = _binding ?: throw IllegalStateException(
            "FragmentSearchParticipantsBinding == null"
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchParticipantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        handleState()
        observeLoadState()
        bottomSheetErrorResponse()
        openParticipant()
        setPhoneNumber()
        observeParticipants()
        updateByRecyclerView()
        setupStatusBarColor()
        goBackButton()
        addNewParticipant()
    }

    private fun observeLoadState() {
        binding.participantsRv.favoriteAdapter.loadStateFlow.observeWithLifecycleResume(
            viewLifecycleOwner
        ) { state ->
            mainLoadStateHolder.bind(state.refresh)
        }
    }

    private fun addNewParticipant() {
        binding.btnAddNewParticipant.setOnClickListener {
            viewModel.isDecoratorAdded = false
            navigator().goToAddParticipantFragment(eventId)
        }
    }

    /**
     * Adds the bottom spacing at most once per view. The flag stays true until navigation or
     * onDestroyView clears it, so repeated scrolls to the end do not stack decorations.
     */
    private fun addItemBottomSpace() {
        if (!viewModel.isDecoratorAdded) {
            binding.participantsRv.addItemDecoration(BottomSpaceItemDecoration(heightInDp = BOTTOM_HEIGHT))
        }
        viewModel.isDecoratorAdded = true
    }

    private fun setPhoneNumber() {
        binding.searchView.addCustomPhoneListener { phone ->
            viewModel.setPhone(phone)
        }
    }

    private fun observeParticipants() {
        viewModel.participants.observeWithLifecycle(
            owner = viewLifecycleOwner,
            lambda = { pagingData ->
                lifecycleScope.launch {
                    // submitData suspends, so each PagingData is submitted inside a coroutine.
                    binding.participantsRv.favoriteAdapter.submitData(pagingData)
                }
            })
    }

    /**
     * Kept as a single instance so onDestroyView can compare it by identity with the callback
     * ErrorBottomSheet currently holds.
     */
    private val retry: (ErrorType) -> Unit = {
        binding.participantsRv.favoriteAdapter.retry()
    }

    private fun bottomSheetErrorResponse() {
        ErrorBottomSheet.checkErrorState = retry
        // The spinner is hidden at once, and the adapter retries rather than refreshes, so only
        // failed loads are re-run.
        binding.refreshParticipants.setOnRefreshListener {
            binding.refreshParticipants.isRefreshing = false
            binding.participantsRv.favoriteAdapter.retry()
        }
    }

    private fun handleState() {
        viewModel.state.observeWithLifecycleLatest(viewLifecycleOwner, lambda = { state ->
            when (state) {
                is ParticipantState.NetworkError -> {
                    ErrorBottomSheet.showInternetError(childFragmentManager)
                }

                is ParticipantState.UnknownError -> {
                    ErrorBottomSheet.showUnknownError(childFragmentManager)
                }

                is ParticipantState.OnApiError -> {
                    // Codes below 500 show nothing: 404 passes silently, while 500 or 503 opens
                    // the server error sheet.
                    if (state.code >= SERVER_ERROR) {
                        ErrorBottomSheet.showServerError(childFragmentManager)
                    }
                }

                else -> {
                    println("StateOK")
                }
            }
        })
    }

    private fun openParticipant() {
        binding.participantsRv.setItemClick { participant ->
            viewModel.isDecoratorAdded = false
            navigator().goToSendInvitationFragment(
                eventId = eventId,
                participant = Participant(
                    participant.participantId,
                    participant.firstname,
                    participant.lastname,
                    participant.phoneNumber,
                    participant.invitedViaTelegram,
                    participant.invitedViaWhatsapp,
                    participant.canUpdateInfo,
                    participant.ticketUrl,
                    participant.ticketId,
                    participant.telegramUsername
                )
            )
        }
    }

    private fun initView() {
        binding.root.doOnApplyWindowInsets { view, insets, initialState ->
            val top = initialState.top + insets.getTopInset()
            view.setPadding(
                view.paddingLeft,
                top,
                view.paddingRight,
                view.paddingBottom
            )
            insets
        }
    }

    private fun goBackButton() {
        binding.backArrow.setOnClickListener {
            navigator().popBackStack()
        }
    }

    private fun updateByRecyclerView() {
        binding.participantsRv.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // DIRECTION_DOWN is positive, so this holds once the list cannot scroll
                    // further down. Reaching the end retries any failed page load and reserves
                    // bottom space.
                    if (!recyclerView.canScrollVertically(DIRECTION_DOWN)) {
                        binding.participantsRv.favoriteAdapter.retry()
                        addItemBottomSpace()
                    }
                }
            }
        )
    }

    private fun setupStatusBarColor() {
        // statusBarColor only takes effect when the translucent flag is cleared and the window
        // draws system bar backgrounds.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.bg_top_bar
        )
    }

    override fun onResume() {
        super.onResume()
        // Recreated on every resume so it wraps the current view's progress and refresh widgets.
        // refresh() then reloads the list each time the fragment resumes.
        mainLoadStateHolder = ParticipantLoadStateAdapter.Holder(binding.participantProgress, binding.refreshParticipants)
        binding.participantsRv.favoriteAdapter.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view's list starts without the spacing decoration.
        viewModel.isDecoratorAdded = false
        // Clears the callback only if it is still this fragment's retry, leaving one set by
        // another instance in place. Otherwise a later retry would reach a binding that throws.
        if (ErrorBottomSheet.checkErrorState === retry) ErrorBottomSheet.checkErrorState = {}
        _binding = null
    }
}
