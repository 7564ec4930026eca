/*
 * Shows address search results in a RecyclerView list and reports the tapped address through the
 * onAddressClick callback. ListAdapter diffs each submitted list with EventDiffCallback, and each
 * row's holder turns its address into one line of text.
 */
package com.valdarel.filter.presentation.map_choice.map_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.filter.R
import com.valdarel.filter.databinding.LocationItemBinding
import com.valdarel.filter.presentation.setupAddress
import com.valdarel.filter.presentation.setupStreetAddress
import com.valdarel.tribe.core.data.entities.AddressEntity

internal const val DEFAULT_COORDINATE = 0.0

class MapAdapter(
    private val onAddressClick: (AddressEntity) -> Unit
) : ListAdapter<AddressEntity, MapAdapter.EventViewHolder>(EventDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = LocationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class EventViewHolder(private val binding: LocationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(address: AddressEntity) {
            when {
                // A longitude exactly equal to DEFAULT_COORDINATE (0.0) marks a placeholder row,
                // so the no-results string is shown instead of an address.
                address.lon == DEFAULT_COORDINATE -> {
                    binding.addressTv.text = binding.root.context.getString(R.string.no_results_found)
                }
                else -> {
                    // Addresses with a non-blank house use the street format; the rest use the
                    // general address format.
                    val addressText = if (address.house.isNotBlank()) {
                        setupStreetAddress(address)
                    } else {
                        setupAddress(address)
                    }

                    binding.addressTv.text = addressText
                }
            }

            // The listener is set for every row, so the no-results row also reports its address
            // when tapped.
            binding.root.setOnClickListener {
                onAddressClick(address)
            }
        }
    }
}
