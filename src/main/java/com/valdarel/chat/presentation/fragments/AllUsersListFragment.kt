/*
 * Shows a paged list of chats from ChatViewModel.usersFlow in a RecyclerView. A boolean argument
 * picks whether it shows every chat or only chats whose second participant is online.
 * onViewCreated sets up the adapter with a load-state footer and starts collecting pages and load
 * states. It also links adapter click callbacks to navigator screens. Swipe-to-refresh asks the
 * view model to reload, and the refresh load state drives the progress bar and swipe layout
 * through mainLoadStateHolder.
 */
package com.valdarel.chat.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.filter
import com.valdarel.chat.databinding.FragmentAllUsersBinding
import com.valdarel.chat.presentation.adapters.users_adapter.ChatLoadStateAdapter
import com.valdarel.chat.presentation.adapters.users_adapter.RecyclerViewAdapterUsersChat
import com.valdarel.chat.presentation.view_models.ChatViewModel
import com.valdarel.tribe.core.BottomSpaceItemDecoration
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllUsersListFragment : Fragment() {

    private var _binding: FragmentAllUsersBinding? = null
    /**
     * Throws if read before onCreateView inflates the layout or after onDestroyView clears it.
     */
    private val binding: FragmentAllUsersBinding
        get() = _binding ?: throw RuntimeException("FragmentAllUsersBinding? == null")

    private val chatViewModel: ChatViewModel by viewModel()
    private val allUsersAdapter = RecyclerViewAdapterUsersChat()

    /**
     * Assigned in initRcView; observeLoadState reads it, so it must be set before the first load
     * state arrives.
     */
    private lateinit var mainLoadStateHolder: ChatLoadStateAdapter.Holder
    private val loadStateAdapter = ChatLoadStateAdapter()

    // Shows every chat when true (or when no arguments are set), otherwise only online participants
    private val allUsersListFragment: Boolean
        get() = arguments?.getBoolean(ALL_USERS) ?: true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAllUsersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initRcView runs first because it assigns mainLoadStateHolder, which observeLoadState
        // binds.
        initRcView()
        observe()
        openMessage()
        openUserProfile()
        observeLoadState()
        setupSwipeToRefresh()
        openEvent()
    }

    private fun observe() {
        chatViewModel.usersFlow.observeWithLifecycle(viewLifecycleOwner) {
            // The flag is read again on each emission, so each new PagingData is filtered per item
            // before the adapter gets it.
            if (allUsersListFragment) {
                lifecycleScope.launch {
                    // submitData suspends, so each emission gets its own coroutine.
                    allUsersAdapter.submitData(it)
                }
            } else {
                lifecycleScope.launch {
                    allUsersAdapter.submitData(
                        it.filter { entity ->
                            entity.isSecondParticipantOnline
                        }
                    )
                }
            }
        }
    }

    private fun initRcView() {
        with(binding) {
            allUsersListRecyclerView.adapter =
                allUsersAdapter.withLoadStateFooter(loadStateAdapter)

            mainLoadStateHolder = ChatLoadStateAdapter.Holder(progressBarChats, swipeRefreshLayout)
        }
        binding.allUsersListRecyclerView.addItemDecoration(BottomSpaceItemDecoration())
    }

    private fun setupSwipeToRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            chatViewModel.refresh()
        }
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            allUsersAdapter.loadStateFlow.collectLatest {
                // Only the refresh state is bound, and collectLatest drops an unfinished bind when
                // a newer state arrives.
                mainLoadStateHolder.bind(it.refresh)
            }
        }
    }

    private fun openMessage() {
        allUsersAdapter.setOpenChat { token ->
            navigator().goToMessages(token)
        }
    }

    private fun openUserProfile() {
        allUsersAdapter.setOpenUserProfile { firebaseId ->
            navigator().goToProfileAnotherUser(firebaseId)
        }
    }

    private fun openEvent() {
        allUsersAdapter.setOpenEvent {
            navigator().goToDetailInformation(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree while the fragment itself may live on.
        _binding = null
    }

    companion object {

        private const val ALL_USERS = "all_users"

        /**
         * Passing true shows every chat, and false shows only chats whose second participant is
         * online.
         */
        fun newInstance(eventTypeId: Boolean): AllUsersListFragment {
            return AllUsersListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ALL_USERS, eventTypeId)
                }
            }
        }
    }
}
