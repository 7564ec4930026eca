/*
 * Shows a paged list of users from SubscribersViewModel, with a count, a search field,
 * swipe-to-refresh and back navigation. The view model's paging flow is submitted to a
 * UsersAdapter that has a load-state footer, while the adapter's refresh state drives a separate
 * holder for the progress bar and swipe layout. Row actions come back from the adapter through
 * lambda properties the fragment assigns, and each goes either to the view model (subscribe,
 * create chat) or to the navigator. All view wiring happens in onViewCreated, and the binding is
 * dropped in onDestroyView.
 */
package com.valdarel.personal_profile.presentation.subscribers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.valdarel.personal_profile.databinding.SubscribersDialogBinding
import com.valdarel.personal_profile.presentation.adapters.users_adapter.UsersAdapter
import com.valdarel.personal_profile.presentation.adapters.users_adapter.UsersLoadStateAdapter
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.tribe.core.customTextListener
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscribersFragment : Fragment() {

    private var _binding: SubscribersDialogBinding? = null
    /**
     * Reading binding outside the onCreateView to onDestroyView window throws
     * IllegalStateException instead of returning null.
     */
    private val binding get() = _binding ?: error("SubscribersDialogBinding == null")

    private val subscribersViewModel: SubscribersViewModel by viewModel()

    private val subscriberAdapter: UsersAdapter by lazy { UsersAdapter() }
    private val loadStateAdapter = UsersLoadStateAdapter()
    /**
     * Assigned only in initAdapter.
     */
    private lateinit var mainLoadStateHolder: UsersLoadStateAdapter.Holder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubscribersDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTopMarginInFragment(binding)
        binding.ivAddSearchFragment.visibility = View.GONE
        // initAdapter must run before observeLoadState, because the load-state collector reads
        // mainLoadStateHolder, and a lateinit read before assignment throws
        // UninitializedPropertyAccessException.
        initAdapter()
        observeSubscribers()
        goToSubscribersProfile()
        subscribeToUser()
        goBack()
        searchUser()
        createOrOpenChat()
        observeLoadState()
        refresh()
        observeSubscribersCount()
    }

    // Opens an existing chat, or creates one first and then opens it
    private fun createOrOpenChat() {
        subscriberAdapter.openChat = { chatInfo ->
            if (chatInfo.chatId != null) {
                navigator().goToMessages(chatInfo)
            } else {
                // Navigation to messages waits for this callback, and the copied chatInfo carries
                // the chat id it returns.
                subscribersViewModel.createNewChat(chatInfo.authorId) { chatId ->
                    navigator().goToMessages(
                        chatInfo.copy(
                            chatId = chatId
                        )
                    )
                }
            }
        }
    }

    private fun initAdapter() {
        // The footer shows append loading and errors below the list, while the first load and
        // refreshes are shown by mainLoadStateHolder instead.
        binding.rvSubscribers.adapter = subscriberAdapter.withLoadStateFooter(loadStateAdapter)
        mainLoadStateHolder = UsersLoadStateAdapter.Holder(
            binding.progressBarUsers,
            binding.srUsers,
            childFragmentManager
        )
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            subscriberAdapter.loadStateFlow
                .collectLatest {
                    // Only the refresh state is bound here, and collectLatest cancels handling of
                    // an older state when a newer one arrives.
                    mainLoadStateHolder.bind(it.refresh)
                }
        }
    }

    private fun observeSubscribers() {
        subscribersViewModel.subscribersFlow.observeWithLifecycle(viewLifecycleOwner) {
            // submitData is a suspend function, so each emitted PagingData is submitted from a
            // launched coroutine.
            lifecycleScope.launch {
                subscriberAdapter.submitData(it)
            }
        }
    }

    private fun goToSubscribersProfile() {
        subscriberAdapter.onClickSubscriber = { anotherUserId ->
            navigator().goToProfileAnotherUser(anotherUserId)
        }
    }

    private fun observeSubscribersCount() {
        subscribersViewModel.subscribersCount.observeWithLifecycle(viewLifecycleOwner) {
            binding.tvSubscriberCount.text = it.toString()
        }
    }

    private fun subscribeToUser() {
        subscriberAdapter.subscribeToUser = { userId ->
            subscribersViewModel.subscribe(userId)
        }
    }

    private fun refresh() {
        binding.srUsers.setOnRefreshListener {
            subscribersViewModel.refresh()
        }
    }

    private fun searchUser() {
        binding.searchView.customTextListener {
            // Surrounding whitespace is trimmed before the query reaches the view model, so "  ann
            // " is searched as "ann".
            subscribersViewModel.search(it.trim().toString())
        }
    }

    private fun goBack() {
        binding.ivStepBack.setOnClickListener {
            navigator().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding reference is cleared
        // here.
        _binding = null
    }

    companion object {

        private const val ANOTHER_USER_ID = "anotherUserId"

        /**
         * Stores anotherUserId in the fragment arguments under ANOTHER_USER_ID.
         */
        fun newInstanceSubscribers(
            anotherUserId: Int
        ): SubscribersFragment {
            return SubscribersFragment().apply {
                arguments = Bundle().apply {
                    putInt(ANOTHER_USER_ID, anotherUserId)
                }
            }
        }
    }
}
