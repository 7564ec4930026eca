/*
 * Shows the user's favorite events and reacts to each state the view model emits. Once the view
 * exists, the fragment applies insets, wires list clicks and deletes, observes the model's state,
 * hooks bottom-sheet retries and swipe refresh, and tints the status bar. handleState is the
 * single place that turns a State into visibility, text, list contents or an error sheet. Reloads
 * are triggered by swipe refresh and by the error sheet's callback, and both call
 * model.getFavoriteEventsList. The binding only lives between onCreateView and onDestroyView.
 */
package com.example.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.errors.ErrorType
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import com.example.favorites.databinding.FragmentFavoritesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FavoritesFragment : Fragment() {

    private var _binding: FragmentFavoritesBinding? = null
    /**
     * Throws IllegalStateException if it is read before onCreateView or after onDestroyView has
     * cleared _binding.
     */
    private val binding get() = _binding ?: error("FragmentFavoritesBinding == null")

    private val model: FavoriteEventViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initRecyclerView()
        updateFavoriteEventAdapter()
        onBottomSheetButtonClick()
        refreshBySwipe()
        setupStatusBarColor()
    }

    private fun initView() {
        // Adds the top inset to the padding value given to the callback, so the content starts
        // below the status bar.
        binding.root.doOnApplyWindowInsets { v, insets, padding ->
            val topPadding = padding.top + insets.getTopInset()
            v.updatePadding(top = topPadding)
            insets
        }
    }

    private fun updateFavoriteEventAdapter() {
        // Observes with viewLifecycleOwner, so updates touch only the current binding.
        model.state.observeWithLifecycle(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun onBottomSheetButtonClick() {
        // This overwrites whatever handler the sheet held before. It reloads the list for every
        // error type except DELETED_EVENT, where reloading would not bring the event back.
        ErrorBottomSheet.checkErrorState = {
            if (it != ErrorType.DELETED_EVENT) {
                model.getFavoriteEventsList()
            }
        }
    }

    private fun refreshBySwipe() {
        binding.refreshLayout.setOnRefreshListener {
            // Stops the swipe spinner at once; the progress bar shown for State.Loading signals
            // the reload instead.
            binding.refreshLayout.isRefreshing = false
            model.getFavoriteEventsList()
        }
    }

    private fun handleState(state: State) {
        // Runs for every state, so any non-Loading state clears the progress bar; Loading turns it
        // back on below.
        hideLoading()
        when (state) {
            is State.Favorite -> {
                binding.appBar.visibility = VISIBLE
                // With three events the count is formatted as 3; a null list passes null into the
                // format.
                binding.favoritesNumber.text =
                    getString(R.string.found_events, state.favoriteList?.size)
                // A null list fails this check and takes the else branch, which shows an unchanged
                // list because nothing is submitted.
                if (state.favoriteList?.isEmpty() == true) {
                    binding.favoriteEventRecyclerView.isVisible = false
                    binding.holderCard.isVisible = true
                } else {
                    binding.holderCard.isVisible = false
                    binding.favoriteEventRecyclerView.isVisible = true
                    state.favoriteList?.let { binding.favoriteEventRecyclerView.submitList(it) }
                }
            }

            is State.ApiError -> {
                // Codes below 500 show no sheet; the progress bar is simply hidden.
                if (state.code >= SERVER_ERROR) {
                    ErrorBottomSheet.showServerError(childFragmentManager)
                }
            }

            State.Loading -> showLoading()

            State.NetworkError -> ErrorBottomSheet.showInternetError(childFragmentManager)

            State.UnknownError -> {
                ErrorBottomSheet.showUnknownError(childFragmentManager)
                binding.favoritesNumber.text = getString(R.string.unknown_error)
                // Hides the list so stale items are not shown under the error text.
                binding.favoriteEventRecyclerView.visibility = GONE
            }
        }
    }

    private fun showLoading() {
        binding.progressBarProfile.visibility = VISIBLE
    }

    private fun hideLoading() {
        binding.progressBarProfile.visibility = GONE
    }

    private fun initRecyclerView() {
        binding.favoriteEventRecyclerView.setItemClick { eventItem ->
            if (eventItem.isDeleted) {
                ErrorBottomSheet.notifyUserWhenEventDeleted(childFragmentManager)
            } else {
                navigator().goToDetailInformation(eventItem.eventId.toLong())
            }
        }
        binding.favoriteEventRecyclerView.setItemDelete { eventItem ->
            model.removeEvent(eventItem)
        }
    }

    private fun setupStatusBarColor() {
        // The translucent flag is cleared and bar-background drawing is enabled; without both,
        // statusBarColor has no visible effect.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.bar_color,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold onto a destroyed view.
        _binding = null
    }

    companion object {
        private const val SERVER_ERROR = 500
    }
}
