/*
 * Shows address search results in a RecyclerView, with EventDiffCallback diffing each submitted
 * list. Each row shows a no-results message for a placeholder entry, a street address when the
 * house field is filled, or a general address otherwise. Tapping a row passes that row's address
 * to the supplied callback.
 */
package com.valdarel.create_event.map_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.create_event.R
import com.valdarel.create_event.databinding.LocationItemBinding
import com.valdarel.create_event.setupAddress
import com.valdarel.create_event.setupStreetAddress
import com.valdarel.tribe.core.data.entities.AddressEntity

// Longitude of an address entry that stands for "no results"
private const val DEFAULT_COORDINATE = 0.0

class MapAdapter(private val onAddressClick: (AddressEntity) -> Unit) : ListAdapter<AddressEntity, MapAdapter.EventViewHolder>(EventDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder(
            LocationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner, so each holder can reach the adapter's click callback.
     */
    inner class EventViewHolder(private val binding: LocationItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(address: AddressEntity) {
            when {
                // The comparison is exact, so only a longitude equal to 0.0 selects the no-results
                // text.
                address.lon == DEFAULT_COORDINATE -> binding.addressTv.text = binding.root.context.getString(R.string.no_results_found)
                // Tested only after the placeholder check, so a house holding nothing but
                // whitespace counts as blank.
                !address.house.isBlank() -> binding.addressTv.text = setupStreetAddress(address)
                else -> binding.addressTv.text = setupAddress(address)
            }
            // The listener is set again on every bind, so a recycled row reports its current
            // address.
            binding.root.setOnClickListener { onAddressClick.invoke(address) }
        }
    }
}
