/*
 * Binds paged events to large cards with a photo, up to two participant avatars, a favourite
 * toggle and date or private labels. Each bind resets every view it touches, because recycled
 * holders still carry the previous event's state. Clicks go out through two optional callbacks,
 * and they do nothing until the owner assigns them.
 */
package com.example.feed.presentation.adapters.adapter_one_type_events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import com.bumptech.glide.Glide
import com.valdarel.feed.R
import com.valdarel.feed.databinding.ItemEventsBigCardBinding
import com.valdarel.tribe.core.placeHolder
import com.example.feed.domain.entity.ContentEntity

class OneTypeEventsAdapter :
    PagingDataAdapter<ContentEntity, OneTypeEventsViewHolder>(OneTypeEventsDiffUtilCallback()) {
    /**
     * Set by the owner before or after submitting data; the click listeners read it at click time,
     * so a later assignment still takes effect.
     */
    var openOneEvent: ((ContentEntity) -> Unit)? = null
    var addRemoveFavorite: ((ContentEntity) -> Unit)?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneTypeEventsViewHolder {
        val binding =
            ItemEventsBigCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OneTypeEventsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OneTypeEventsViewHolder, position: Int) {
        // A null item is a placeholder not yet loaded, so the card is left as it is.
        val oneEvent = getItem(position) ?: return
        with(holder.binding) {
            loadPhoto(oneEvent, this)
            membersAvatar(oneEvent, this)
            favoriteState(oneEvent, holder)
            buttons(oneEvent, holder)
            setInfo(oneEvent, this)
            privateState(oneEvent, this)
            finishedState(oneEvent, this)
        }
    }

    private fun finishedState(
        event: ContentEntity,
        binding: ItemEventsBigCardBinding
    ) {
        // A null isFinished counts as not finished, so the card stays fully opaque.
        if (event.isFinished == true) {
            binding.imageViewConstrainPopular.alpha = TRANSPARENCY

        } else {
            binding.imageViewConstrainPopular.alpha = NO_TRANSPARENCY
        }
    }

    private fun setInfo(
        event: ContentEntity,
        binding: ItemEventsBigCardBinding
    ) {
        binding.tvEventName.text = event.eventName
        binding.tvNickName.text = event.organizerUsername
        binding.tvLocation.text = event.eventAddress.city
        binding.tvDescription.text = event.description
        // isInvisible keeps the paid icon's space in the layout, so free and paid cards line up
        // the same.
        binding.ivPaidEvent.isInvisible = event.isFree

    }

    private fun privateState(
        event: ContentEntity,
        binding: ItemEventsBigCardBinding
    ) {
        // Private events show only the private label, so their date and time are hidden and never
        // filled.
        if (event.isPrivate) {
            binding.tvPrivate.isVisible = true
            binding.tvDate.isVisible = false
            binding.tvTime.isVisible = false
        } else {
            binding.tvPrivate.isVisible = false
            binding.tvDate.isVisible = true
            binding.tvTime.isVisible = true
            timeState(event, binding)
        }
    }

    private fun timeState(
        event: ContentEntity,
        binding: ItemEventsBigCardBinding
    ) {
        binding.tvDate.text = event.startDate
        binding.tvTime.text = event.startTime
    }

    private fun membersAvatar(members: ContentEntity, binding: ItemEventsBigCardBinding) {
        // All three views are hidden first so that a recycled card doesn't keep avatars from an
        // earlier event.
        binding.ivMember.isVisible = false
        binding.ivMemberSecond.isVisible = false
        binding.tvMember.isVisible = false

        val participants = members.participants?.map { participant ->
            participant.participantAvatarUrl
        }

        // Shows no avatars when there is no participant list or it is empty.
        if (participants.isNullOrEmpty()) {
            return
        }

        binding.ivMember.isVisible = true
        loadCirclePhoto(participants.firstOrNull(), binding.ivMember)

        // With two or more participants the second avatar shows the last one, not the second.
        if (participants.size >= 2) {
            binding.ivMemberSecond.isVisible = true
            loadCirclePhoto(participants.lastOrNull(), binding.ivMemberSecond)
        }
        // Three or more also show the total: five participants give the first and last avatars
        // plus the text "5".
        if (participants.size >= 3) {
            binding.ivMember.isVisible = true
            binding.ivMemberSecond.isVisible = true
            binding.tvMember.isVisible = true
            binding.tvMember.text = participants.size.toString()
        }
    }


    private fun buttons(
        event: ContentEntity,
        holder: OneTypeEventsViewHolder
    ) {
        // Listeners are set again on every bind so that they capture this position's event, not
        // the one the holder showed before.
        holder.binding.root.setOnClickListener { openOneEvent?.invoke(event) }
        holder.binding.ivCheckFavorite.setOnClickListener { addRemoveFavorite?.invoke(event) }
    }

    private fun favoriteState(
        event: ContentEntity,
        holder: OneTypeEventsViewHolder
    ) {
        // The favourite toggle is hidden when myId is null.
        holder.binding.ivCheckFavorite.visibility = if (event.myId==null) View.GONE else View.VISIBLE

        if (event.favoriteEvent) {
            holder.binding.ivCheckFavorite.setImageResource(R.drawable.new_love_on)
        } else {
            holder.binding.ivCheckFavorite.setImageResource(R.drawable.new_love_off)
        }

    }


    private fun loadPhoto(event: ContentEntity, binding: ItemEventsBigCardBinding) {
        if (event.avatarUrl.isNotEmpty())
            Glide.with(binding.root)
                .asBitmap()
                .load(event.avatarUrl)
                .error(R.drawable.default_image)
                .into(binding.ivPopularEvent)
        else {
            // Clearing cancels any pending Glide request for this view, so an earlier photo can't
            // load over the placeholder.
            Glide.with(binding.root).clear(binding.ivPopularEvent)
            binding.ivPopularEvent.setImageResource(
                placeHolder(event.eventType, binding.root.context)
            )
        }
    }

    private fun loadCirclePhoto(uri: String?, loadInto: ImageView) {
        // A null URL still goes through Glide, so the placeholder is circle-cropped and replaces
        // any earlier request on that view.
        if (uri == null) {
            Glide.with(loadInto)
                .load(R.drawable.placeholder_photo)
                .circleCrop()
                .into(loadInto)
        } else {
            Glide
                .with(loadInto)
                .load(uri)
                .error(R.drawable.placeholder_photo)
                .circleCrop()
                .into(loadInto)
        }
    }


    companion object {
        private const val NO_TRANSPARENCY = 1.0f
        private const val TRANSPARENCY = 0.5f
    }
}
