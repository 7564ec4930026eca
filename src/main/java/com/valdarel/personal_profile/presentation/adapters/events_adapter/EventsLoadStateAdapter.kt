package com.valdarel.personal_profile.presentation.adapters.events_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.ProgressBarProfileBinding
import com.valdarel.personal_profile.utils.ServerException
import com.valdarel.personal_profile.utils.UnknownException
import java.io.IOException

/**
 * Footer row that shows the paging load state of an events tab.
 */
class EventsLoadStateAdapter : LoadStateAdapter<EventsLoadStateAdapter.Holder>() {

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val binding =
            ProgressBarProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Footer holders get neither a SwipeRefreshLayout nor a toast, so they show only the
        // inline progress bar.
        return Holder(binding, null)
    }

    /**
     * The tabs live inside the profile screen, so errors go to an optional toast (a string
     * resource id) rather than to an error sheet.
     */
    class Holder(
        private val binding: ProgressBarProfileBinding,
        private val swipeRefresh: SwipeRefreshLayout?,
        private val toast: ((Int) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) = with(binding) {
            // With a SwipeRefreshLayout its spinner shows loading and the inline bar stays hidden.
            if (swipeRefresh != null) {
                swipeRefresh.isRefreshing = loadState is LoadState.Loading
                progressBarItem.isVisible = false
            } else {
                progressBarItem.isVisible = loadState is LoadState.Loading
            }
            if ((loadState is LoadState.Error) && (loadState.error is IOException)) {
                toast?.invoke(R.string.internet_error)
            }
            if ((loadState is LoadState.Error) && (loadState.error is UnknownException)) {
                toast?.invoke(R.string.error)
            }
            if ((loadState is LoadState.Error) && (loadState.error is ServerException)) {
                toast?.invoke(R.string.server_error)
            }
            // Makes bind return Unit rather than the with block's last expression.
            Unit
        }
    }
}
