/*
 * Shows the paging footer or header for a participant list as a progress indicator tied to
 * LoadState. The holder either drives a SwipeRefreshLayout's spinner or shows its own progress
 * view, and it can pass load errors to a callback.
 */
package com.valdarel.scan_invitation.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdarel.scan_invitation.databinding.ProgressBarViewBinding

class ParticipantLoadStateAdapter :
    LoadStateAdapter<ParticipantLoadStateAdapter.Holder>() {

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): Holder {
        val binding = ProgressBarViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Given no swipe layout and no error callback, this holder shows its own progress view
        // only during Loading and ignores Error states.
        return Holder(binding, null)
    }

    class Holder(
        private val binding: ProgressBarViewBinding,
        private val swipeRefreshLayout: SwipeRefreshLayout?,
        private val onErrorState: ((Throwable) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Loading turns refreshing on. NotLoading and Error turn it off, and Error also hands its
         * throwable to onErrorState.
         */
        fun bind(loadState: LoadState) {
            setRefreshing(loadState is LoadState.Loading)

            if (loadState is LoadState.Error) {
                onErrorState?.invoke(loadState.error)
            }
        }

        private fun setRefreshing(isRefreshing: Boolean) {
            swipeRefreshLayout?.setRefreshing(isRefreshing)
            // The built-in progress animation is shown only when no swipe layout handles refreshing
            binding.avProgressBar.visibility = if (swipeRefreshLayout != null || !isRefreshing) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
