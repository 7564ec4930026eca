/*
 * Shows a paged, searchable list of users from UsersViewModel and lets the user pick one. For each
 * new view it sets up the RecyclerView with a load-state footer. It then feeds the view model's
 * users flow into the paging adapter, and feeds the adapter's refresh state into the progress bar
 * and swipe layout. A click on a user who is neither invited nor a participant goes to setMember;
 * otherwise a snackbar explains why. Failed loads are retried by swipe, by scrolling to the bottom
 * and through callBackUser. Collectors run in viewLifecycleOwner's scope and stop with the view,
 * while the adapter lives as long as the fragment.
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
import com.valdarel.add_member_to_event.databinding.FragmentUsersBinding
import com.valdarel.add_member_to_event.presentation.adapters.RecyclerViewAdapterForMembers
import com.valdarel.add_member_to_event.presentation.adapters.UsersLoadStateAdapter
import com.valdarel.tribe.core.BottomSpaceItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UsersFragment : Fragment() {

    private var _binding: FragmentUsersBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, so all view work must stay
     * inside that window.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentUsersBinding == null")

    private val usersViewModel: UsersViewModel by viewModel()

    /**
     * Built once per fragment and reused when the view is recreated, which is why its click
     * callback is set again in each onViewCreated.
     */
    private val adapterForMembers by lazy {
        RecyclerViewAdapterForMembers()
    }

    /**
     * Set for each new view so the holder reads the binding only after the view has been inflated.
     */
    private lateinit var mainLoadStateHolder: UsersLoadStateAdapter.Holder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUsersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // These steps run before _binding is cleared because binding throws afterwards. The empty
        // lambda keeps callBackUser from retrying through a view that no longer exists.
        binding.usersRecyclerView.adapter = null
        callBackUser = { }
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each newly inflated RecyclerView gets its own footer and item decoration here, so this
        // runs once per view.
        initRcView()
        pagingByRecyclerView()
        refreshBySwipe()
        observeLoadState()
        onMemberClick()
        observeNameForSearch()
        observeUsers()
    }

    private fun onMemberClick() {
        adapterForMembers.onItemClickCallback = { member ->
            if (member.isInvited) {
                showSnackBar(binding.root, getString(R.string.user_is_already_invited))
            } else if (member.isParticipant) {
                showSnackBar(binding.root, getString(R.string.user_is_already_participant))
            } else {
                usersViewModel.setMember(member)
            }
        }
    }

    // Clears the list whenever the search name changes
    private fun observeNameForSearch() {
        viewLifecycleOwner.lifecycleScope.launch {
            usersViewModel.nameToSearch.collectLatest {
                // Submitting empty PagingData drops the items already shown until observeUsers
                // submits new data.
                adapterForMembers.submitData(PagingData.empty())
            }
        }
    }

    private fun refreshBySwipe() {
        binding.swipeToGetUsers.setOnRefreshListener {
            // The swipe spinner is hidden at once, since mainLoadStateHolder tracks loading.
            // Paging's retry() re-runs only failed loads, so a swipe after a successful load does
            // not reload the list.
            binding.swipeToGetUsers.isRefreshing = false
            adapterForMembers.retry()
        }
        callBackUser = { adapterForMembers.retry() }
    }

    private fun initRcView() {
        val userLoaderStateAdapter = UsersLoadStateAdapter()
        val concatAdapter = adapterForMembers.withLoadStateFooter(userLoaderStateAdapter)
        binding.usersRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false,
        )
        binding.usersRecyclerView.adapter = concatAdapter
        binding.usersRecyclerView.addItemDecoration(BottomSpaceItemDecoration(BOTTOM_HEIGHT))
    }

    private fun observeLoadState() {
        mainLoadStateHolder = UsersLoadStateAdapter.Holder(binding.progressBar, binding.swipeToGetUsers)
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state goes to the main holder; append state is shown by the footer
            // added in initRcView.
            adapterForMembers.loadStateFlow.collectLatest { loadState ->
                mainLoadStateHolder.bind(loadState.refresh)
            }
        }
    }

    private fun observeUsers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer PagingData arrives, so only
            // the latest list is shown.
            usersViewModel.users.collectLatest(adapterForMembers::submitData)
        }
    }

    // Retries loading once the list can no longer scroll down
    private fun pagingByRecyclerView() {
        binding.usersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // DOWN is the positive direction for canScrollVertically. A false result means the
                // list is at its end, for example after a failed append, and retry() repeats that
                // load.
                if (!recyclerView.canScrollVertically(DOWN)) {
                    adapterForMembers.retry()
                }
            }
        })
    }

    companion object {
        private const val DOWN = 1
        private const val BOTTOM_HEIGHT = 90F
    }
}
