/*
 * A vertical, divider-separated list that wraps FavoriteEventsAdapter and exposes simple hooks for
 * clicks, deletes and new data. The adapter is built once with lambdas that read the mutable
 * handler fields at call time. Because of that, handlers set after construction still take effect.
 */
package com.example.favorites

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.favorites.adapter.FavoriteEventsAdapter
import com.example.favorites.data.dto.EventResponseItem

internal class FavoritesRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    private var onEventClick: (EventResponseItem) -> Unit = {}
    private var onDeleteClick: (EventResponseItem) -> Unit = {}

    private val favoriteAdapter: FavoriteEventsAdapter = FavoriteEventsAdapter(
        context = context,
        onEventClick = { onEventClick(it) },
        eventDelete = { onDeleteClick(it) },
    )

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be resolved, the decoration keeps its default divider.
                ContextCompat.getDrawable(context, R.drawable.divider)?.let { setDrawable(it) }
            },
        )
        adapter = favoriteAdapter
    }

    fun setItemClick(event: (EventResponseItem) -> Unit) {
        onEventClick = event
    }

    /**
     * Calling this without an argument resets deletes to a no-op.
     */
    fun setItemDelete(event: (EventResponseItem) -> Unit = {}) {
        onDeleteClick = event
    }

    fun submitList(itemList: List<EventResponseItem>) {
        favoriteAdapter.submitList(itemList)
    }
}
