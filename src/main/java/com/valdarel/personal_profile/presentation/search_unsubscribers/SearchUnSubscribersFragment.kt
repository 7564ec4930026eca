/*
 * Shows a searchable, paged list of users, passing search text, subscribe and unsubscribe taps,
 * and swipe-to-refresh to SearchUnSubscribersViewModel, and showing its paging data and count. The
 * view binding lives only from onCreateView to onDestroyView. onViewCreated wires the adapters,
 * callbacks and observers once per view. The paging adapter's refresh state goes to a separate
 * holder built around the progress bar and the swipe layout.
 */
package com.valdarel.personal_profile.presentation.search_unsubscribers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.SubscribersDialogBinding
import com.valdarel.personal_profile.presentation.adapters.search_unsubscriber_users_adapter.SearchUnSubscribersAdapter
import com.valdarel.personal_profile.presentation.adapters.search_unsubscriber_users_adapter.SearchUnSubscribersLoadStateAdapter
import com.valdarel.personal_profile.utils.addTopMarginInFragment
import com.valdarel.tribe.core.customTextListener
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchUnSubscribersFragment : Fragment() {

    // binding
    private var _binding: SubscribersDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding ?: throw RuntimeException("SubscribersDialogBinding = null ")

    // viewModels
    private val searchUnSubscribersViewModel: SearchUnSubscribersViewModel by viewModel()

    // adapters
    private val searchUnSubscribersAdapter: SearchUnSubscribersAdapter by lazy {
        SearchUnSubscribersAdapter()
    }
    private val loadStateAdapter = SearchUnSubscribersLoadStateAdapter()

    /**
     * Set in initAdapter; observeLoadState reads it, so initAdapter must run first or an
     * UninitializedPropertyAccessException is raised.
     */
    private lateinit var mainLoadStateHolder: SearchUnSubscribersLoadStateAdapter.Holder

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

        binding.tvDialogSubscribers.text =
            getString(R.string.to_subscribes)
        addTopMarginInFragment(binding)

        initAdapter()
        searchUser()
        observe()
        subscribe()
        unSubscribe()
        observeLoadState()
        observeSubscribersCount()
        refresh()
        goBack()
    }

    private fun initAdapter() {
        // The footer adapter shows the load state of appended pages; the RecyclerView gets the
        // combined adapter, not the paging adapter alone.
        val concatAdapter = searchUnSubscribersAdapter.withLoadStateFooter(loadStateAdapter)
        binding.rvSubscribers.adapter = concatAdapter

        mainLoadStateHolder = SearchUnSubscribersLoadStateAdapter.Holder(
            binding.progressBarUsers,
            binding.srUsers,
            childFragmentManager
        )

    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state reaches the main holder; append states are handled by the
            // footer.
            searchUnSubscribersAdapter.loadStateFlow.collectLatest { state ->
                mainLoadStateHolder.bind(state.refresh)
            }
        }
    }

    private fun searchUser() {
        binding.searchView.customTextListener {
            // Whitespace is trimmed, so " ann " and "ann" send the same query.
            searchUnSubscribersViewModel.search(it.trim().toString())
        }
    }

    private fun observe() {
        searchUnSubscribersViewModel.observeUnSubscribedUsers.observeWithLifecycle(
            viewLifecycleOwner
        ) { pagingData ->
            lifecycleScope.launch {
                // submitData suspends, so it runs inside a coroutine.
                searchUnSubscribersAdapter.submitData(pagingData)
            }
        }
    }

    private fun observeSubscribersCount() {
        searchUnSubscribersViewModel.unSubscribersCount.observeWithLifecycle(
            viewLifecycleOwner
        ) {
            // The count is shown as plain digits; for example, 42 becomes "42".
            binding.tvSubscriberCount.text = it.toString()
        }
    }

    private fun goBack() {
        binding.ivStepBack.setOnClickListener {
            navigator().popBackStack()
        }
    }

    private fun subscribe() {
        // The adapter invokes this stored callback, and the item it passes goes to the view model.
        searchUnSubscribersAdapter.subscribe = {
            searchUnSubscribersViewModel.subscribe(it)
        }
    }

    private fun unSubscribe() {
        searchUnSubscribersAdapter.unSubscribe = {
            searchUnSubscribersViewModel.unsubscribe(it)
        }
    }

    private fun refresh() {
        binding.srUsers.setOnRefreshListener {
            searchUnSubscribersViewModel.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding after the view is destroyed; the binding getter then throws until
        // the next onCreateView.
        _binding = null
    }
}
