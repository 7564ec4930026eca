/*
 * Feeds a RecyclerView-backed pager with image Uris. Assigning uriList, directly or through
 * updateUriList, redraws every page. Each bind either shows the bundled placeholder drawable or
 * loads the Uri with Glide, keeping a progress bar visible until the load ends. Clicks report the
 * page's Uri and position to onClickListener.
 */
package com.valdarel.create_event.view_pager

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valdarel.create_event.databinding.ViewPagerItemBinding

internal class ViewPagerAdapter : RecyclerView.Adapter<ViewPagerAdapter.ViewPagerHolder>() {
    var uriList: List<Uri> = mutableListOf<Uri>()
        set(value) {
            field = value
            // Rebinds all pages, since no difference between the old and new lists is computed.
            notifyDataSetChanged()
        }
    var onClickListener: ((Uri, Int) -> Unit)? = null

    fun updateUriList(list: List<Uri>): Unit { uriList = list }

    /**
     * True only when the first entry is the placeholder Uri; an empty list gives null, whose
     * toString is "null", so the result is false.
     */
    fun isDefaultList(): Boolean =
        uriList.firstOrNull().toString() == "android.resource://com.valdarel.tribe/drawable/add_photo"

    inner class ViewPagerHolder(val binding: ViewPagerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerHolder {
        val binding = ViewPagerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewPagerHolder(binding)
    }

    override fun getItemCount(): Int {
        return uriList.size
    }

    override fun onBindViewHolder(holder: ViewPagerHolder, position: Int) {
        val uri = uriList[position]
        if (uri.toString() == "android.resource://com.valdarel.tribe/drawable/add_photo") {
            // Cancels any Glide request still attached to this recycled view, so a late load
            // cannot overwrite the placeholder set below.
            Glide.with(holder.binding.root.context).clear(holder.binding.eventImage)
            holder.binding.progressBar3.visibility = View.GONE
            holder.binding.eventImage.setImageURI(uri)
        } else {
            holder.binding.progressBar3.visibility = View.VISIBLE
            Glide.with(holder.binding.root.context)
                .load(uri)
                .listener(object: RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.progressBar3.visibility = View.GONE
                        // Returning false lets Glide continue its normal failure handling after
                        // the spinner is hidden.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.progressBar3.visibility = View.GONE
                        // Returning false lets Glide still place the drawable into eventImage.
                        return false
                    }
                })
                .into(holder.binding.eventImage)
        }
        // Captures this bind's uri and position but reads onClickListener at click time, so a
        // listener set later still gets clicks.
        holder.itemView.setOnClickListener {
            onClickListener?.invoke(uri, position)
        }
    }
}
