/*
 * Shows a progress bar as a header or footer row of a paged list while a page loads. The adapter
 * inflates one progress layout per holder and passes each LoadState to the holder, which sets the
 * bar's visibility from it.
 */
package com.valdarel.search_participants.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdarel.search_participants.databinding.ProgressLayoutBinding

class ParticipantLoadStateAdapter :
    LoadStateAdapter<ParticipantLoadStateAdapter.Holder>() {
    class Holder(
        private val binding: ProgressLayoutBinding,
        private val swipeRefreshLayout: SwipeRefreshLayout? = null
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(loadState: LoadState) {
            // When a SwipeRefreshLayout is supplied, its spinner is stopped before the bar is
            // updated. Holders built by onCreateViewHolder get none, so they take the run branch.
            swipeRefreshLayout?.let {
                it.isRefreshing = false
                // The bar is visible only for Loading; NotLoading and Error both hide it.
                binding.progressBarItem.isVisible = loadState is LoadState.Loading
            } ?: run {
                binding.progressBarItem.isVisible = loadState is LoadState.Loading
            }

        }

    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val binding = ProgressLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return Holder(binding)
    }
}
