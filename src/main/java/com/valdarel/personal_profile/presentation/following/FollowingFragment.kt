/*
 * Shows a paged, searchable list of the users a profile follows, linking a UsersAdapter to
 * FollowingViewModel and to the navigator. onViewCreated attaches the adapter, collects the paging
 * data and the following count from the view model, and installs adapter callbacks and click,
 * refresh and search listeners that call the view model or navigate. The binding exists only
 * between onCreateView and onDestroyView, so every helper must run inside that window.
 */
package com.valdarel.personal_profile.presentation.following

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.SubscribersDialogBinding
import com.valdarel.personal_profile.presentation.adapters.users_adapter.UsersAdapter
import com.valdarel.personal_profile.presentation.adapters.users_adapter.UsersLoadStateAdapter
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.tribe.core.customTextListener
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FollowingFragment : Fragment() {

    private val followingsViewModel: FollowingViewModel by viewModel()

    private var _binding: SubscribersDialogBinding? = null
    /**
     * Throws instead of returning null, so any use of the binding before onCreateView or after
     * onDestroyView fails loudly.
     */
    private val binding
        get() = _binding ?: throw IllegalStateException(
            "SubscribersDialogBinding == null"
        )

    private val followingAdapter: UsersAdapter by lazy { UsersAdapter() }
    /**
     * Assigned in initAdapter; observeLoadState reads it, so initAdapter has to run first or bind
     * would hit an uninitialized lateinit.
     */
    private lateinit var mainLoadStateHolder: UsersLoadStateAdapter.Holder
    private val loadStateAdapter = UsersLoadStateAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = SubscribersDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTopMarginInFragment(binding)
        // The order matters only where a step reads state set by an earlier one: the adapter and
        // the main load-state holder must exist before load states are observed.
        initAdapter()
        loadAllFollowingState()
        observeLoadState()
        observeSubscribers()
        goToSubscribersProfile()
        goBack()
        searchUser()
        subscribe()
        unSubscribe()
        createOrOpenChat()
        goToSearchUnSubscribersFragment()
        observeSubscribersCount()
        refresh()
    }

    /**
     * Sets the following-specific title and shows the button that opens the search for users not
     * yet followed.
     */
    private fun loadAllFollowingState() {
        binding.tvDialogSubscribers.text = getString(R.string.subscribes)
        binding.ivAddSearchFragment.visibility = View.VISIBLE
    }

    private fun createOrOpenChat() {
        // When the user has no existing chat, a chat is created first, and navigation waits for
        // the new id, which is copied into the chat info.
        followingAdapter.openChat = { chatInfo ->
            if (chatInfo.chatId != null) {
                navigator().goToMessages(chatInfo)
            } else {
                followingsViewModel.createNewChat(chatInfo.authorId) { chatId ->
                    val chatInfoWithChatId = chatInfo.copy(chatId = chatId)
                    navigator().goToMessages(chatInfoWithChatId)
                }
            }
        }
    }

    private fun goToSearchUnSubscribersFragment() {
        binding.ivAddSearchFragment.setOnClickListener {
            navigator().goToSearchUnSubscribersFragment()
        }
    }

    private fun unSubscribe() {
        followingAdapter.unSubscribe = { user ->
          followingsViewModel.unSubscribe(user)
        }
    }

    private fun subscribe() {
        followingAdapter.subscribeToUser = { user ->
           followingsViewModel.subscribe(user)
        }
    }

    private fun initAdapter() {
        // The footer adapter renders paging states below the list, while the main holder handles
        // the refresh state.
        binding.rvSubscribers.adapter = followingAdapter.withLoadStateFooter(loadStateAdapter)
        mainLoadStateHolder = UsersLoadStateAdapter.Holder(
            binding.progressBarUsers,
            binding.srUsers,
            childFragmentManager
        )
    }

    /**
     * Only the refresh state reaches the holder; collectLatest drops an older state when a newer
     * one arrives, and the job ends with the view lifecycle.
     */
    private fun observeLoadState() = viewLifecycleOwner.lifecycleScope.launch {
        followingAdapter.loadStateFlow.collectLatest { states ->
            mainLoadStateHolder.bind(states.refresh)
        }
    }

    /**
     * submitData suspends while the adapter consumes the PagingData, so each emission is submitted
     * inside a coroutine.
     */
    private fun observeSubscribers() =
        followingsViewModel.followingFlow.observeWithLifecycle(viewLifecycleOwner) { data ->
            lifecycleScope.launch {
                followingAdapter.submitData(data)
            }
        }

    private fun goToSubscribersProfile() {
        followingAdapter.onClickSubscriber = { unUserId ->
            navigator().goToProfileAnotherUser(unUserId)
        }
    }

    private fun observeSubscribersCount() =
        followingsViewModel.followingCount.observeWithLifecycle(viewLifecycleOwner) {
            binding.tvSubscriberCount.text = it.toString()
        }

    /**
     * A swipe-to-refresh gesture asks the view model to reload the list.
     */
    private fun refresh() = binding.srUsers.setOnRefreshListener {
        followingsViewModel.refresh()
    }

    /**
     * The query is trimmed before searching, so " ann " is sent as "ann".
     */
    private fun searchUser() =
        binding.searchView.customTextListener { query ->
            followingsViewModel.search(query.trim().toString())
        }

    private fun goBack() =
        binding.ivStepBack.setOnClickListener {
            navigator().popBackStack()
        }

    companion object {

        private const val ANOTHER_USER_ID = "anotherUserId"

        /**
         * Builds the fragment with the given user id stored in its arguments under the
         * ANOTHER_USER_ID key.
         */
        fun newInstanceFollowings(anotherUserId: Int): FollowingFragment {
            val fragment = FollowingFragment()
            val bundle = Bundle()
            bundle.putInt(ANOTHER_USER_ID, anotherUserId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not kept alive; after this, the binding
        // getter throws.
        _binding = null
    }
}
