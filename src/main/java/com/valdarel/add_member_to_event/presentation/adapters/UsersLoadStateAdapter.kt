/*
 * Shows a load-state row beside a paged member list, and its progress bar is visible only while
 * the state is Loading.
 */
package com.valdarel.add_member_to_event.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdarel.add_member_to_event.databinding.ProgressLayoutForMembersBinding

class UsersLoadStateAdapter() :
    LoadStateAdapter<UsersLoadStateAdapter.Holder>() {

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val binding = ProgressLayoutForMembersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // No SwipeRefreshLayout is passed, so bind takes the branch that only toggles the progress
        // bar.
        return Holder(binding , null)
    }

    class Holder(private val binding: ProgressLayoutForMembersBinding, private val swipeRefreshLayout: SwipeRefreshLayout? ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(loadState: LoadState) = with(binding) {
            // With a SwipeRefreshLayout, its spinner is stopped first so that only the row's bar
            // shows loading; both branches show the bar for Loading and hide it for any other
            // state.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.isRefreshing = false
                progressBarInvite.isVisible = loadState is LoadState.Loading
            }else{
                progressBarInvite.isVisible = loadState is LoadState.Loading
            }
        }
    }
}
