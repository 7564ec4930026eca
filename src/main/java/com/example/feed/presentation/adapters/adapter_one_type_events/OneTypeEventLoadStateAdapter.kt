/*
 * Shows a footer row for a paged list that makes its progress bar visible only while the paging
 * library reports a Loading state. The library calls onCreateViewHolder and onBindViewHolder each
 * time the load state changes, and the holder turns that state into visibility. Holders built here
 * get no SwipeRefreshLayout, so bind always drives the row's own progress bar.
 */
package com.example.feed.presentation.adapters.adapter_one_type_events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdarel.feed.databinding.ProgressBarBinding

class OneTypeEventLoadStateAdapter : LoadStateAdapter<OneTypeEventLoadStateAdapter.Holder>() {

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val binding = ProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding, null)
    }

    class Holder(private val binding: ProgressBarBinding, private val swipeRefreshLayout: SwipeRefreshLayout?) : RecyclerView.ViewHolder(binding.root) {

        /**
         * With a SwipeRefreshLayout, the layout's refresh spinner shows loading and the row's own
         * bar stays hidden, so only one indicator appears; otherwise the row's bar is visible only
         * for Loading, and NotLoading and Error both hide it.
         */
        fun bind(loadState: LoadState) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.isRefreshing = loadState is LoadState.Loading
                binding.progressBarItem.visibility = View.GONE
            } else {
                binding.progressBarItem.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            }
        }
    }
}
