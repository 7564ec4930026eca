/*
 * A vertical list of address suggestions that wraps its own MapAdapter, so the fragment only calls
 * submitList and setItemClick.
 */
package com.valdarel.create_event

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.create_event.map_adapter.MapAdapter
import com.valdarel.tribe.core.data.entities.AddressEntity

class MapRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The lambda reads onEventClick at click time, so a handler set later through setItemClick
     * takes effect; until then clicks do nothing.
     */
    private val mapAdapter = MapAdapter { onEventClick(it) }

    private var onEventClick:(AddressEntity) -> Unit = {}

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = mapAdapter
    }

    fun setItemClick(address: (AddressEntity) -> Unit) {
        onEventClick = address
    }

    fun submitList(itemList: List<AddressEntity>) {
        mapAdapter.submitList(itemList)
    }
}
