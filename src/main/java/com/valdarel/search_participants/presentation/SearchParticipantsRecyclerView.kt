/*
 * A vertical list whose paging adapter is wrapped with a load-state footer. Item clicks pass
 * through a replaceable callback, so the owner can set the handler after inflation.
 */
package com.valdarel.search_participants.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.search_participants.domain.ParticipantsEntity

class SearchParticipantsRecyclerView : RecyclerView {

    private var onEventClick: (ParticipantsEntity) -> Unit = { event -> }

    /**
     * The lambda reads onEventClick at click time rather than capturing it here. A later
     * setItemClick therefore replaces the default no-op.
     */
    val favoriteAdapter = SearchParticipantsAdapter{ onEventClick(it) }
    private val loadStateAdapter = ParticipantLoadStateAdapter()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, @AttrRes attrStyle: Int) : super(
        context,
        attr,
        attrStyle
    ) {

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        adapter = favoriteAdapter.withLoadStateFooter(loadStateAdapter)
    }

    fun setItemClick(onEventClick: (ParticipantsEntity) -> Unit) {
        this.onEventClick = onEventClick
    }
}
