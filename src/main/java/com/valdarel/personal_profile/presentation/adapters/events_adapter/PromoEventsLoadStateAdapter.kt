package com.valdarel.personal_profile.presentation.adapters.events_adapter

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

/**
 * Footer row that shows the paging load state of the promotion list.
 */
class PromoEventsLoadStateAdapter : LoadStateAdapter<PromoEventsLoadStateAdapter.Holder>() {

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val binding =
            ProgressBarProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders made here get neither a SwipeRefreshLayout nor a FragmentManager, so they show
        // only the inline progress bar and never an error sheet.
        return Holder(binding, null)
    }

    class Holder(
        private val binding: ProgressBarProfileBinding,
        private val swipeRefreshLayout: SwipeRefreshLayout?,
        private val fragmentManager: FragmentManager? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) = with(binding) {
            // With a SwipeRefreshLayout its spinner shows loading and the inline bar stays hidden,
            // so two indicators never show at once.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.isRefreshing = loadState is LoadState.Loading
                progressBarItem.isVisible = false
            } else {
                progressBarItem.isVisible = loadState is LoadState.Loading
            }
            if ((loadState is LoadState.Error) && (loadState.error is IOException)) {
                fragmentManager?.let { ErrorBottomSheet.showInternetError(it) }
            }
            if ((loadState is LoadState.Error) && (loadState.error is UnknownException)) {
                fragmentManager?.let { ErrorBottomSheet.showUnknownError(it) }
            }
            if ((loadState is LoadState.Error) && (loadState.error is ServerException)) {
                fragmentManager?.let { ErrorBottomSheet.showServerError(it) }
            }
            // Makes bind return Unit rather than the with block's last expression.
            Unit
        }
    }
}
