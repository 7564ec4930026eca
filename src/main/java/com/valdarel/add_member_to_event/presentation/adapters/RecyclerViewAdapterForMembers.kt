/*
 * Shows a paged list of members, one row each, with a circular avatar, names, and badges for the
 * picked, participant and invited states. Paging supplies the items, and MemberDiffCallBack
 * matches them by id and compares them by equality. MyHolder.setData draws one member and sends
 * row taps to onItemClickCallback. Rows are recycled, so setData sets every colour and visibility
 * on each bind, and onViewRecycled also resets the background.
 */
package com.valdarel.add_member_to_event.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.add_member_to_event.R
import com.valdarel.add_member_to_event.databinding.MemberItemBinding
import com.valdarel.tribe.core.data.entities.Member

class RecyclerViewAdapterForMembers :
    PagingDataAdapter<Member, RecyclerViewAdapterForMembers.MyHolder>(MemberDiffCallBack()) {

    /**
     * Set by the owner to receive the member of a tapped row; while it is null, taps do nothing.
     */
    var onItemClickCallback: ((Member) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =
            MemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // getItem gives null for a placeholder that is not loaded yet; such a row is left as it
        // was last bound.
        getItem(position)?.let { holder.setData(it) }
    }

    override fun onViewRecycled(holder: MyHolder) {
        super.onViewRecycled(holder)
        // Returns a recycled row to the inactive background before it is bound again.
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.item_background_inactive,
            ),
        )
    }

    inner class MyHolder(
        private val binding: MemberItemBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(member: Member) {
            // The URL is built before the null check, but it is only loaded when avatar is
            // non-null.
            val url = String.format("%s%s", BASE_URL, member.avatar)
            // With an avatar, Glide loads it cropped to a circle and shows the placeholder if the
            // load fails; without one, the placeholder is set directly.
            if (member.avatar != null) {
                Glide.with(binding.root.context).load(url).circleCrop()
                    .error(R.drawable.placeholder_photo).into(binding.avatarIm)
            } else {
                binding.avatarIm.setImageResource(R.drawable.placeholder_photo)
            }

            // Both branches set the background and both text colours, so a picked style never
            // carries over into a reused row.
            if (member.pick) {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.item_background,
                    ),
                )
                binding.tvUserName.setTextColor(binding.root.context.getColor(R.color.picked_user_text_color))
                binding.tvFirstName.setTextColor(binding.root.context.getColor(R.color.picked_user_text_color))
            } else {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.item_background_inactive,
                    ),
                )
                binding.tvUserName.setTextColor(binding.root.context.getColor(R.color.name_text_color))
                binding.tvFirstName.setTextColor(binding.root.context.getColor(R.color.name_text_color))
            }

            binding.ok.isVisible = member.pick
            binding.stroke.isVisible = member.pick
            binding.tvUserName.text = member.userName
            binding.tvFirstName.text = member.firstName
            binding.alreadyInvited.isVisible = member.isParticipant
            binding.waitToConfirm.isVisible = member.isInvited
            // The listener is replaced on every bind, so a tap reports the member shown now and
            // not one bound earlier.
            itemView.setOnClickListener {
                onItemClickCallback?.invoke(member)
            }
        }
    }

    private class MemberDiffCallBack : DiffUtil.ItemCallback<Member>() {
        override fun areItemsTheSame(oldItem: Member, newItem: Member): Boolean {
            // Rows are matched by id, so an update to a member keeps its row and is caught by
            // areContentsTheSame.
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
