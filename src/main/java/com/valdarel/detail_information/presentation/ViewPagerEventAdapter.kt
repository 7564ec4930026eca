/*
 * Adapter that shows one image per string in uriList. Strings found in LIST_OF_TUGS get a local
 * resource chosen by placeHolder. Any other string is treated as a file name under the event
 * avatar URL and loaded with Picasso.
 */
package com.valdarel.detail_information.presentation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdarel.detail_information.R
import com.valdarel.detail_information.databinding.ViewPagerItemViewBinding
import com.valdarel.tribe.core.LIST_OF_TUGS
import com.valdarel.tribe.core.placeHolder
import com.squareup.picasso.Picasso

class ViewPagerEventAdapter() :
    RecyclerView.Adapter<ViewPagerEventAdapter.ViewPagerHolder>() {
    companion object {
        private const val BASE_IMAGE_URL = "https://app.example/api/v1/events/avatars/"
    }

    /**
     * Assigning a new list rebinds every item through notifyDataSetChanged, because no diff is
     * computed.
     */
    var uriList: List<String> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewPagerHolder(val binding: ViewPagerItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewPagerHolder(
            ViewPagerItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount(): Int = uriList.size

    override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
        val item: String = uriList[position]

        when (item in LIST_OF_TUGS) {
            true -> holder.binding.ivEvent.setImageResource(
                placeHolder(item, holder.itemView.context)
            )

            false -> Picasso.get()
                .load("${BASE_IMAGE_URL}${item}")
                .error(R.drawable.default_image)
                .into(holder.binding.ivEvent)
        }
    }
}
