/*
 * Sets up its own adapter and vertical layout manager in init, then takes data through submitList,
 * which passes the list straight to the adapter.
 */
package com.valdarel.filter.presentation.map_choice

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.filter.presentation.map_choice.map_adapter.MapAdapter
import com.valdarel.tribe.core.data.entities.AddressEntity

/**
 * Vertical list of addresses; item clicks go to the handler set via [setItemClick].
 * */
class MapRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Defaults to doing nothing, so taps before setItemClick are ignored.
     */
    private var onEventClick: (AddressEntity) -> Unit = {

    }

    /**
     * The lambda reads onEventClick at tap time, so a handler set later through setItemClick takes
     * effect without rebuilding the adapter.
     */
    private val mapAdapter: MapAdapter = MapAdapter {
        onEventClick.invoke(it)
    }

    fun setItemClick(address: (AddressEntity) -> Unit) {
        onEventClick = address
    }

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = mapAdapter
    }

    fun submitList(itemList: List<AddressEntity>) {
        mapAdapter.submitList(itemList)
    }

}
