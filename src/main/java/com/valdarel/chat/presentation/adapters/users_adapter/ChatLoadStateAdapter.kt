/*
 * Supplies the load-state footer for the paged chat list, a row with a progress bar that is
 * visible while loading. Holder can drive a SwipeRefreshLayout spinner instead, but the holders
 * created here get none, so they use the row's own bar.
 */
package com.valdarel.chat.presentation.adapters.users_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdarel.chat.databinding.ProgressBarChatsBinding

class ChatLoadStateAdapter : LoadStateAdapter<ChatLoadStateAdapter.Holder>() {

    class Holder(
        private val binding: ProgressBarChatsBinding,
        private val swipeRefreshLayout: SwipeRefreshLayout?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) {
            if (swipeRefreshLayout != null) {
                // With a SwipeRefreshLayout, the swipe spinner shows loading and the row's bar
                // stays hidden, so only one indicator appears.
                swipeRefreshLayout?.isRefreshing = loadState is LoadState.Loading
                binding.progressBarChatsItem.isVisible = false
            } else {
                // The NotLoading and Error states both hide the bar.
                binding.progressBarChatsItem.isVisible = loadState is LoadState.Loading
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val binding = ProgressBarChatsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return Holder(binding, null)
    }
}
