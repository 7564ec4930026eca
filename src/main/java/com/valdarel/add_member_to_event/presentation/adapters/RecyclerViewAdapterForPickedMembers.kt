/*
 * Shows the members already picked as a grid of circular avatars with user names, fed whole lists
 * through ListAdapter. PickedMemberDiffCallBack matches entries by id and compares them by
 * equality. MyHolder.setData draws one entry and reports taps through onItemClickCallback.
 */
package com.valdarel.add_member_to_event.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.add_member_to_event.R
import com.valdarel.add_member_to_event.databinding.PickedMamberGridBinding
import com.valdarel.tribe.core.data.entities.Member

class RecyclerViewAdapterForPickedMembers :
    ListAdapter<Member, RecyclerViewAdapterForPickedMembers.MyHolder>(PickedMemberDiffCallBack()) {

    /**
     * Receives the member of a tapped cell; taps are ignored while it is null.
     */
    var onItemClickCallback: ((Member) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =
            PickedMamberGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // The items here are typed as non-null Member, so the member is bound directly, without
        // the null check the paged adapter needs.
        holder.setData(getItem(position))
    }

    inner class MyHolder(
        private val binding: PickedMamberGridBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(pickedMember: Member) {
            val url = String.format("%s%s", BASE_URL, pickedMember.avatar)
            // The avatar is loaded only when present; a failed load and a missing avatar both show
            // the placeholder.
            if (pickedMember.avatar != null) {
                Glide.with(binding.root.context).load(url).circleCrop()
                    .error(R.drawable.placeholder_photo).into(binding.avatar)
            } else {
                binding.avatar.setImageResource(R.drawable.placeholder_photo)
            }
            binding.tvName.text = pickedMember.userName
            // Set on every bind, so the tap reports the member now in this cell.
            itemView.setOnClickListener {
                onItemClickCallback?.invoke(pickedMember)
            }
        }
    }

    class PickedMemberDiffCallBack : DiffUtil.ItemCallback<Member>() {
        override fun areItemsTheSame(oldItem: Member, newItem: Member): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Member, newItem: Member): Boolean {
            return oldItem == newItem
        }
    }
    companion object {
        const val BASE_URL = "https://app.example/api/v1/user/avatar/"
    }
}
