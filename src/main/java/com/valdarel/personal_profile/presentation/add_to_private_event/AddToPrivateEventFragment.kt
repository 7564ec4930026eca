package com.valdarel.personal_profile.presentation.add_to_private_event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.valdarel.personal_profile.databinding.AddToPrivateEventFragmentBinding
import com.valdarel.personal_profile.presentation.adapters.application_to_private_event.ApplicationToPrivateEventAdapter
import com.valdarel.personal_profile.presentation.adapters.application_to_private_event.ApplicationToPrivateEventLoadStateAdapter
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.tribe.core.Arguments
import com.valdarel.tribe.core.EventInfoParcelize
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.core.placeHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddToPrivateEventFragment : Fragment() {
    private var _binding: AddToPrivateEventFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws
     * IllegalStateException.
     */
    private val binding
        get() = _binding
            ?: throw IllegalStateException("AddToPrivateEventFragmentBinding = null ")
    lateinit var mainLoadStateHolder: ApplicationToPrivateEventLoadStateAdapter.Holder

    /**
     * Read from the arguments Bundle under EVENT_INFO, so the fragment must be created through
     * newInstance.
     */
    private val eventInfo: EventInfoParcelize by Arguments(EVENT_INFO, EventInfoParcelize::class.java)

    private val addToPrivateViewModel by viewModel<AddToPrivateEventViewModel>()
    private val addToPrivateAdapter: ApplicationToPrivateEventAdapter by lazy {
        ApplicationToPrivateEventAdapter()
    }
    private val loadStateAdapter: ApplicationToPrivateEventLoadStateAdapter =
        ApplicationToPrivateEventLoadStateAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddToPrivateEventFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addTopMarginInFragment(binding)
        // Steps run in this order because initAdapter must assign the lateinit mainLoadStateHolder
        // before observeLoadState calls bind on it. Otherwise an
        // UninitializedPropertyAccessException is thrown.
        observeEventInfo()
        initAdapter()
        observeLoadState()
        observeApplicationCount()
        observeApplications()
        addUserToPrivateEvent()
        refuseUserFromPrivateEvent()
        openUserProfile()
        refresh()
        goBack()

    }

    private fun observeEventInfo() {
        binding.eventViewCard.apply {
            tvEventName.text = eventInfo.eventName
            tvEventCity.text = eventInfo.location
            tvEventStartDate.text = eventInfo.data
            tvEventStartTime.text = eventInfo.time
            // Without an avatar the placeholder for the event type is shown. A failed Glide load
            // falls back to that same placeholder.
            if (eventInfo.eventAvatar == null) {
                ivEvent.setImageResource(
                    placeHolder(
                        tag = eventInfo.eventType,
                        requireContext()
                    )
                )
            } else {
                Glide.with(requireContext())
                    .load(eventInfo.eventAvatar)
                    .error(
                        placeHolder(
                            tag = eventInfo.eventType,
                            requireContext()
                        )
                    )
                    .into(ivEvent)

            }

        }
    }

    private fun initAdapter() {
        // The footer is wrapped into a ConcatAdapter, and the RecyclerView must get that wrapper
        // rather than the bare adapter.
        val concatAdapter = addToPrivateAdapter.withLoadStateFooter(loadStateAdapter)
        binding.applicationAdapter.adapter = concatAdapter
        mainLoadStateHolder = ApplicationToPrivateEventLoadStateAdapter.Holder(
            binding.progressBarUsers, binding.swipeRefreshAddToPrivate, childFragmentManager
        )
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any unfinished bind when a newer state arrives. Only the
            // refresh state drives the main progress bar and swipe indicator, while append states
            // go to the footer.
            addToPrivateAdapter.loadStateFlow.collectLatest { loadState ->
                mainLoadStateHolder.bind(loadState.refresh)
            }
        }
    }

    private fun observeApplicationCount() {
        addToPrivateViewModel.applicationCount.observeWithLifecycle(viewLifecycleOwner) {
            binding.tvApplicationCount.text = it.toString()
        }
    }

    private fun observeApplications() {
        addToPrivateViewModel.allApplications.observeWithLifecycle(viewLifecycleOwner) {
            // submitData suspends while this PagingData generation is active, so it runs in its
            // own coroutine instead of blocking the observer.
            lifecycleScope.launch {
                addToPrivateAdapter.submitData(it)
            }
        }
    }

    private fun addUserToPrivateEvent() {
        addToPrivateAdapter.addUserToPrivateEvent = { userId ->
            addToPrivateViewModel.addUserToPrivateEvent(userId)
        }
    }

    private fun refuseUserFromPrivateEvent() {
        addToPrivateAdapter.refuseUserFromPrivateEvent = { userId ->
            addToPrivateViewModel.refuseFromEvent(userId)
        }
    }

    private fun openUserProfile() {
        addToPrivateAdapter.openUserProfile = { userId ->
            navigator().goToProfileAnotherUser(anotherUserId = userId)
        }
    }

    private fun refresh() {
        binding.swipeRefreshAddToPrivate.setOnRefreshListener {
            addToPrivateViewModel.refresh()
        }
    }

    private fun goBack() {
        binding.ivStepBack.setOnClickListener {
            navigator().popBackStack()
        }
    }

    override fun onDestroyView() {
        // Clearing the binding releases the view hierarchy, which is destroyed while the fragment
        // itself lives on. Any later binding access throws.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val EVENT_INFO = "event info"
        fun newInstance(eventInfo: EventInfoParcelize) =
            AddToPrivateEventFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key the Arguments delegate reads.
                    putParcelable(EVENT_INFO, eventInfo)
                }
            }
    }
}
