/*
 * Shows a paged list of friends who can be added to an event, with data from FriendsViewModel.
 * onViewCreated wires things in a fixed order: the load-state holder is created before
 * observeLoadState binds to it, and the adapter is attached before the flows start submitting
 * pages. Swipe-to-refresh, reaching the end of the list and the callBackFriend lambda all lead to
 * an adapter retry. Clicks on eligible members go back to the view model through setChanges. Every
 * collector runs in the view lifecycle scope, so it stops when the view is destroyed.
 */
package com.valdarel.add_member_to_event.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.add_member_to_event.R
import com.valdarel.add_member_to_event.databinding.FragmentFriendsBinding
import com.valdarel.add_member_to_event.presentation.adapters.RecyclerViewAdapterForMembers
import com.valdarel.add_member_to_event.presentation.adapters.UsersLoadStateAdapter
import com.valdarel.tribe.core.BottomSpaceItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FriendsFragment : Fragment() {

    private var _binding: FragmentFriendsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: FragmentFriendsBinding
        get() = _binding ?: throw RuntimeException("FragmentFriendsBinding == null")

    private val friendsViewModel: FriendsViewModel by viewModel()

    /**
     * Created lazily once per fragment instance and reused when the view is recreated.
     */
    private val adapterForMembers: RecyclerViewAdapterForMembers by lazy {
        RecyclerViewAdapterForMembers()
    }

    // Set in onViewCreated, so it always holds the current view's progress bar and swipe layout.
    private lateinit var mainLoadStateHolder: UsersLoadStateAdapter.Holder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Swaps the retry lambda for a no-op, so calling callBackFriend after the view is gone
        // does nothing.
        callBackFriend = {}
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainLoadStateHolder = UsersLoadStateAdapter.Holder(binding.progressBar, binding.swipeToRefresh)
        initRcView()
        pagingByRecyclerView()
        refreshBySwipe()
        observeNameForSearch()
        observeLoadState()
        onMemberClick()
        observeFriends()
    }

    private fun initRcView() {
        val loadMoreFooter = UsersLoadStateAdapter()
        // The combined adapter returned by withLoadStateFooter goes on the RecyclerView, not
        // adapterForMembers itself, so the footer appears after the last item.
        adapterForMembers.withLoadStateFooter(loadMoreFooter).also { adapter ->
            binding.friendsRecyclerView.apply {
                // DOWN is 1, which equals LinearLayoutManager.VERTICAL, so this gives a vertical,
                // non-reversed list.
                layoutManager = LinearLayoutManager(requireContext(), DOWN, false)
                this.adapter = adapter
                addItemDecoration(BottomSpaceItemDecoration(BOTTOM_HEIGHT))
            }
        }
    }

    private fun refreshBySwipe() {
        binding.swipeToRefresh.setOnRefreshListener {
            // Hides the swipe spinner at once and leaves progress display to mainLoadStateHolder,
            // which receives the refresh state.
            binding.swipeToRefresh.isRefreshing = false
            adapterForMembers.retry()
        }
        // Lets code outside this fragment trigger the same retry until onDestroyView clears it.
        callBackFriend = { adapterForMembers.retry() }
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state goes to the main holder; the footer handles append states.
            adapterForMembers.loadStateFlow.collectLatest { states ->
                mainLoadStateHolder.bind(states.refresh)
            }
        }
    }

    // Clears the list whenever the search name changes
    private fun observeNameForSearch() {
        viewLifecycleOwner.lifecycleScope.launch {
            friendsViewModel.nameToSearch.collectLatest {
                adapterForMembers.submitData(PagingData.empty())
            }
        }
    }

    private fun observeFriends() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a running submitData when newer PagingData arrives, so only
            // the latest stream is shown.
            friendsViewModel.friends.collectLatest { data ->
                adapterForMembers.submitData(data)
            }
        }
    }

    private fun onMemberClick() {
        adapterForMembers.onItemClickCallback = { member ->
            when {
                // Invited is checked before participant, so a member flagged as both gets the
                // "already invited" message.
                member.isInvited -> {
                    showSnackBar(
                        binding.root,
                        getString(R.string.user_is_already_invited)
                    )
                }
                member.isParticipant -> {
                    showSnackBar(
                        binding.root,
                        getString(R.string.user_is_already_participant)
                    )
                }
                else -> {
                    // Only members who are neither invited nor participating reach the view model.
                    friendsViewModel.setChanges(member)
                }
            }
        }
    }

    // Retries loading once the list can no longer scroll down
    private fun pagingByRecyclerView() {
        binding.friendsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With direction 1, this is false once the bottom is reached, and it is checked on
                // every scroll state change, including idle.
                if (!recyclerView.canScrollVertically(DOWN)) {
                    adapterForMembers.retry()
                }
            }
        })
    }

    companion object {

        /**
         * Used both as the layout orientation and as the scroll direction, where 1 means vertical
         * and downward.
         */
        private const val DOWN = 1
        private const val BOTTOM_HEIGHT = 90f
    }

}
