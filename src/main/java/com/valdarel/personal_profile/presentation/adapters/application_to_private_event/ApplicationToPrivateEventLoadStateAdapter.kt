/*
 * Shows the paging load state of the applications list as its own row and can route errors to
 * bottom sheets. onCreateViewHolder builds each Holder without a SwipeRefreshLayout or a
 * FragmentManager, so rows made here show progress in their own bar and open no error sheet. The
 * refresh indicator and the sheets come into play only for a Holder that is given those objects.
 */
package com.valdarel.personal_profile.presentation.adapters.application_to_private_event

import android.view.LayoutInflater
import android.view.View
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
 * Адаптер для стейта в заявках на участие в приватном эвенте
 * */
class ApplicationToPrivateEventLoadStateAdapter() :
    LoadStateAdapter<ApplicationToPrivateEventLoadStateAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val binding =
            ProgressBarProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding, null)
    }

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.bind(loadState)
    }

    /**
     * swipeRefreshLayout and fragmentManager are both optional, and each null one turns off the
     * matching behaviour in bind.
     */
    class Holder(
        private val binding: ProgressBarProfileBinding,
        private val swipeRefreshLayout: SwipeRefreshLayout?,
        private val fragmentManager: FragmentManager? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) {
            with(binding) {
                // With a SwipeRefreshLayout, loading shows as its refresh spinner and the row's
                // own bar stays gone, so progress never appears twice; without one, the bar shows
                // only for LoadState.Loading.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.isRefreshing = loadState is LoadState.Loading
                    progressBarItem.visibility = View.GONE
                } else {
                    progressBarItem.isVisible = loadState is LoadState.Loading
                }
                val isError = loadState is LoadState.Error
                // The three error checks run independently. An error of any other type shows no
                // sheet, and every sheet needs a non-null fragmentManager.
                if (isError && loadState.error is IOException) {
                    fragmentManager?.let { ErrorBottomSheet.showInternetError(it) }
                }
                if (isError && loadState.error is UnknownException) {
                    fragmentManager?.let { ErrorBottomSheet.showUnknownError(it) }
                }
                if (isError && loadState.error is ServerException) {
                    fragmentManager?.let { ErrorBottomSheet.showServerError(it) }
                }
            }
        }
    }
}
