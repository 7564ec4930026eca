/*
 * Renders Paging load state as a single list item. Each Holder reflects a LoadState either through
 * a SwipeRefreshLayout spinner or through an inline progress bar. When it has a FragmentManager,
 * it also shows an error bottom sheet chosen by the type of the load error.
 */
package com.valdarel.personal_profile.presentation.adapters.search_unsubscriber_users_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdarel.personal_profile.databinding.ProgressBarProfileBinding
import com.valdarel.personal_profile.utils.ServerException
import com.valdarel.personal_profile.utils.UnknownException
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import java.io.IOException

class SearchUnSubscribersLoadStateAdapter : LoadStateAdapter<SearchUnSubscribersLoadStateAdapter.Holder>() {

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        // Holders created here get no SwipeRefreshLayout and no FragmentManager, so they show only
        // the inline progress bar and never show an error sheet.
        return Holder(ProgressBarProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false), null)
    }

    class Holder(
        private val binding: ProgressBarProfileBinding,
        private val swipeRefreshLayout: SwipeRefreshLayout?,
        private val fragmentManager: FragmentManager? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) {
            // With a refresh layout, its spinner stands in for the inline bar, which stays hidden;
            // without one, the bar is visible only while the state is Loading.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.isRefreshing = (loadState is LoadState.Loading)
                binding.progressBarItem.isVisible = false
            } else {
                binding.progressBarItem.isVisible = (loadState is LoadState.Loading)
            }
            // The three error checks are independent; an error that is none of IOException,
            // UnknownException or ServerException shows nothing, and a null fragmentManager skips
            // every sheet.
            if (loadState is LoadState.Error && loadState.error is IOException) {
                fragmentManager?.let { ErrorBottomSheet.showInternetError(it) }
            }
            if (loadState is LoadState.Error && loadState.error is UnknownException) {
                fragmentManager?.let { ErrorBottomSheet.showUnknownError(it) }
            }
            if (loadState is LoadState.Error && loadState.error is ServerException) {
                fragmentManager?.let { ErrorBottomSheet.showServerError(it) }
            }
        }
    }
}
