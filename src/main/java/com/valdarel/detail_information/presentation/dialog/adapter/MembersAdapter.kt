/*
 * Shows event members in a RecyclerView list. ListAdapter holds the current list and passes
 * updates to MembersDiffUtil. onCreateViewHolder inflates a row binding and hands the holder the
 * click callback. onBindViewHolder then binds the item at each position, filling in the avatar,
 * user name and name.
 */
package com.valdarel.detail_information.presentation.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.detail_information.R
import com.valdarel.detail_information.databinding.MemberItemDialogBinding
import com.valdarel.detail_information.domain.entity.EventMembersEntity

class MembersAdapter(
    private val onMemberClick: (EventMembersEntity) -> Unit
) : ListAdapter<EventMembersEntity, MembersAdapter.MemberViewHolder>(
    MembersDiffUtil()
) {
    inner class MemberViewHolder(
        private val binding: MemberItemDialogBinding,
        private val onMemberClick: (EventMembersEntity) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(member: EventMembersEntity) {
            loadCirclePhoto(
                member.participantAvatarUrl,
                binding.avatarIm
            )
            binding.tvUserName.text = member.participantUserName
            binding.tvFirstName.text = member.participantName
            // The listener is replaced on every bind, so a recycled row reports the member it now
            // shows, not an earlier one.
            binding.root.setOnClickListener {
                onMemberClick.invoke(member)
            }
        }

        /**
         * A non-null uri is appended to a fixed avatar base path and loaded with a circle crop,
         * and the placeholder is shown if that load fails; a null uri takes the else branch.
         */
        private fun loadCirclePhoto(uri: String?, loadInto: ImageView) {
            if (uri != null) {
                Glide
                    .with(binding.root)
                    .load(String.format("%s%s", "https://media.example/api/v1/user/avatar/", uri))
                    .error(R.drawable.placeholder_photo)
                    .circleCrop()
                    .into(loadInto)
            } else {
                // Clearing first cancels any load still pending from this row's previous member,
                // so that load cannot later overwrite the placeholder set below.
                Glide
                    .with(binding.root)
                    .clear(loadInto)

                loadInto.setImageResource(R.drawable.placeholder_photo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = MemberItemDialogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MemberViewHolder(
            binding,
            onMemberClick
        )
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


}
