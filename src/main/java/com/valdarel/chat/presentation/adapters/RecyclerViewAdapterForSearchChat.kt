/*
 * Shows message search results as rows with the author's name and avatar, the message text and its
 * time, and passes a tapped row's message to the callback given at construction. Each created
 * holder gets that callback, each bind fills a row from the current list item, and list updates
 * are diffed by equality.
 */
package com.valdarel.chat.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.chat.R
import com.valdarel.chat.data.db.MessageContentDb
import com.valdarel.chat.databinding.SearchMessageItemBinding

class RecyclerViewAdapterForSearchChat(
    private val goToChoosenMessage: (MessageContentDb) -> Unit
) : ListAdapter<MessageContentDb, RecyclerViewAdapterForSearchChat.MyHolder>(ItemComparator()) {

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val messageContent = getItem(position)
        holder.setData(messageContent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =
            SearchMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyHolder(binding, goToChoosenMessage)
    }

    /**
     * Identity and content both use ==, so an item whose equality changes is treated as removed
     * and reinserted rather than updated in place.
     */
    class ItemComparator : DiffUtil.ItemCallback<MessageContentDb>() {
        override fun areItemsTheSame(
            oldItem: MessageContentDb,
            newItem: MessageContentDb
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MessageContentDb,
            newItem: MessageContentDb
        ): Boolean {
            return oldItem == newItem
        }
    }

    class MyHolder(
        private val binding: SearchMessageItemBinding,
        private val goToChoosenMessage: (MessageContentDb) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setData(messageContentDb: MessageContentDb) {
            binding.Name.text = messageContentDb.authorDb.username
            binding.Mail.text = messageContentDb.content
            binding.Time.text = messageContentDb.createdAt
            // A missing or failing avatar URL falls back to the placeholder, and loading into the
            // same view replaces the earlier request of a recycled row.
            Glide.with(binding.root)
                .load(messageContentDb.authorDb.avatarUrl)
                .error(R.drawable.placeholder_photo)
                .circleCrop()
                .into(binding.avatar)
            // Set on every bind so a recycled row reports the message it now shows, not the one it
            // held before.
            itemView.setOnClickListener { goToChoosenMessage(messageContentDb) }
        }
    }
}
