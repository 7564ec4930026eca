/*
 * Binds paged EventEntity items into two card layouts: a big card for events flagged invitedEvents
 * and a standard card for the rest. getItemViewType picks the layout, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills text, visibility, the image and click listeners
 * from the item. User actions leave through the public callback properties, which the host
 * assigns. Private helpers load the photo or a placeholder, dim finished events, show status
 * labels and reformat the start time.
 */
package com.valdarel.personal_profile.presentation.adapters.events_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.personal_profile.R
import com.valdarel.personal_profile.databinding.ItemEventBigBinding
import com.valdarel.personal_profile.databinding.ItemEventBinding
import com.valdarel.personal_profile.domain.entity.EventEntity
import com.valdarel.personal_profile.domain.entity.EventStatus
import com.valdarel.tribe.core.EventInfoParcelize
import com.valdarel.tribe.core.placeHolder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class EventsAdapter : PagingDataAdapter<EventEntity, RecyclerView.ViewHolder>(EventsDiffUtilCallBack()) {

    /**
     * Each callback defaults to a no-op, so a tap before the host assigns one does nothing. Bind
     * reads the property when the tap happens, so a later assignment still takes effect.
     */
    var onClickEvent: (id: Long, isPromoter: Boolean, isCashier: Boolean) -> Unit = { _, _, _ -> }
    var onClickVisit: (id: Long) -> Unit = {}
    var onRevisionClick: (eventId: Long) -> Unit = { _ -> }
    var delete: (Long) -> Unit = { _ -> }
    var openApplicationsForPrivateEvent: (EventInfoParcelize) -> Unit = { _ -> }

    companion object {
        /**
         * These are the only two values getItemViewType returns, which is why onCreateViewHolder
         * can treat any other value as an error.
         */
        private const val INVITE_TYPE = 101
        private const val NOT_INVITE_TYPE = 102

        private const val ZERO_COUNT = 0
        private const val TRANSPARENCY = 0.5f
        private const val NO_TRANSPARENCY = 1.0f

        /**
         * Expected shape of startTime. A value that does not match makes parseTime return
         * UNKNOWN_TIME for both the date and the time.
         */
        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private const val FORMATTER_DAY = "dd MMMM yyyy"
        private const val FORMATTER_TIME = "HH:mm"

        private const val UNKNOWN_TIME = "Unknown time"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            INVITE_TYPE -> {
                val binding = ItemEventBigBinding.inflate(inflater, parent, false)
                EventsBigViewHolder(binding)
            }
            NOT_INVITE_TYPE -> {
                val binding = ItemEventBinding.inflate(inflater, parent, false)
                EventsViewHolder(binding)
            }
            else -> throw RuntimeException("Unknown view type $viewType")
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            // A null item leaves the holder untouched, so it keeps whatever it showed before.
            null -> return
            else -> {
                when (holder) {
                    is EventsViewHolder -> {
                        val binding = holder.binding
                        loadPhoto(binding.ivEvent, item)
                        isFinishedState(item, binding.eventContainer)
                        // The applications label appears only on the user's own events with at
                        // least one want-to-go count.
                        binding.tvApplicationForParticipation.isVisible = item.isWantToGo > ZERO_COUNT && item.myEvent
                        binding.tvEventName.text = item.eventName
                        binding.tvEventCity.text = item.city
                        binding.ivLoveInCard.isVisible = item.isFavourite
                        binding.ivDrink.isVisible = item.isAlcohol
                        binding.tvEventStartDate.text = parseTime(item, FORMATTER_DAY)
                        binding.tvEventStartTime.text = parseTime(item, FORMATTER_TIME)
                        binding.ivTrashInCard.isVisible = item.myEvent

                        // Listeners are reset on every bind because holders are recycled. Each
                        // lambda captures the item of this bind.
                        binding.tvApplicationForParticipation.setOnClickListener {
                            openApplicationsForPrivateEvent(createParcelizeClass(item))
                        }
                        binding.tvForRevision.setOnClickListener {
                            onRevisionClick(item.id)
                        }

                        binding.tvEventUnderReview.setOnClickListener {
                            onRevisionClick(item.id)
                        }

                        binding.ivTrashInCard.setOnClickListener {
                            delete(item.id)
                        }

                        // Must run on every bind: it hides both status labels before showing one,
                        // so a recycled card drops a label from its earlier item.
                        eventState(item, holder)

                        // Pending and rework events are not opened by a tap. The listener is
                        // cleared rather than skipped, because a recycled holder may still carry
                        // one from an earlier item.
                        if (item.eventStatus == EventStatus.VERIFICATION_PENDING || item.eventStatus == EventStatus.SEND_TO_REWORK) {
                            binding.root.setOnClickListener(null)
                            return@onBindViewHolder
                        }
                        binding.root.setOnClickListener {
                            onClickEvent.invoke(item.id, item.isPromoter, item.isCashier)
                        }
                    }
                    is EventsBigViewHolder -> {
                        val binding = holder.binding
                        loadPhoto(binding.ivEvent, item)
                        isFinishedState(item, binding.eventContainer)
                        binding.tvEventName.text = item.eventName
                        binding.tvEventCity.text = item.city
                        binding.ivLoveInCard.isVisible = item.isFavourite
                        binding.ivDrink.isVisible = item.isAlcohol
                        binding.tvEventStartDate.text = parseTime(item, FORMATTER_DAY)
                        binding.tvEventStartTime.text = parseTime(item, FORMATTER_TIME)
                        // The visit button and the member label exclude each other. While
                        // inviteLoading is set, both are hidden and only the progress indicator
                        // shows.
                        binding.tvVisit.isVisible = !item.iWillGo && !item.inviteLoading
                        binding.tvMember.isVisible = item.iWillGo && !item.inviteLoading
                        binding.ivTrashInCard.isVisible = !item.iWillGo
                        binding.progress.isVisible = item.inviteLoading

                        binding.tvVisit.setOnClickListener {
                            onClickVisit(item.id)
                        }
                        binding.root.setOnClickListener {
                            onClickEvent.invoke(item.id, item.isPromoter, item.isCashier)
                        }
                        binding.ivTrashInCard.setOnClickListener {
                            delete(item.id)
                        }
                    }
                }

            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // A null placeholder item counts as not invited and gets the standard card.
        return if (getItem(position)?.invitedEvents == true) {
            INVITE_TYPE
        } else {
            NOT_INVITE_TYPE
        }
    }

    /**
     * Date and time go through parseTime, so either may be UNKNOWN_TIME when startTime does not
     * parse.
     */
    private fun createParcelizeClass(event: EventEntity): EventInfoParcelize {
        return EventInfoParcelize(
            eventId = event.id,
            eventAvatar = event.eventPhotoUrl,
            eventName = event.eventName,
            location = event.city,
            data = parseTime(event, FORMATTER_DAY),
            time = parseTime(event, FORMATTER_TIME),
            eventType = event.eventTypeName
        )
    }

    /**
     * The type name is preferred. A blank name falls back to the placeholder looked up by type id.
     */
    private fun holderId(view: ImageView, eventEntity: EventEntity): Int {
        return if (eventEntity.eventTypeName.isNotBlank()) {
            placeHolder(eventEntity.eventTypeName, view.context)
        } else {
            placeHolder(eventEntity.eventTypeId, view.context)
        }
    }

    private fun loadPhoto(view: ImageView, eventEntity: EventEntity) {
        // A missing URL clears any pending Glide load and shows the type placeholder. A failed
        // load shows default_image.
        if (eventEntity.eventPhotoUrl == null) {
            Glide.with(view).clear(view)
            // Without the clear, a Glide request started for an earlier item on this recycled view
            // could finish and overwrite the placeholder.
            view.setImageResource(holderId(view, eventEntity))
        } else {
            Glide.with(view)
                .load(eventEntity.eventPhotoUrl)
                .error(R.drawable.default_image)
                .into(view)
        }
    }

    /**
     * Both branches set alpha, so a recycled container never keeps half transparency from a
     * finished event.
     */
    private fun isFinishedState(event: EventEntity, container: ConstraintLayout) {
        when (event.isFinished) {
            true -> {
                container.alpha = TRANSPARENCY
            }
            false -> {
                container.alpha = NO_TRANSPARENCY
            }
        }
    }

    /**
     * Only the pending and rework statuses reveal a label. Both labels are hidden first, so the
     * other statuses show none.
     */
    private fun eventState(event: EventEntity, holder: EventsViewHolder) {
        holder.binding.tvEventUnderReview.isVisible = false
        holder.binding.tvForRevision.isVisible = false
        when (event.eventStatus) {
            EventStatus.VERIFICATION_PENDING -> {
                holder.binding.tvEventUnderReview.isVisible = true
            }
            EventStatus.SEND_TO_REWORK -> {
                holder.binding.tvForRevision.isVisible = true
            }
            EventStatus.PUBLISHED -> {

            }
            EventStatus.DELETED -> {

            }
            EventStatus.FINISHED -> {

            }
        }
    }

    /**
     * Parses startTime with FORMAT and re-renders it with the given pattern. For example, a time
     * part of 18:30:00 becomes 18:30 with FORMATTER_TIME. Any exception, including a pattern
     * mismatch, yields UNKNOWN_TIME. The month name in FORMATTER_DAY follows the default locale.
     */
    private fun parseTime(event: EventEntity, timeFormatter: String): String {
        return try {
            // The formatters are rebuilt on each call, and each card calls this twice per bind.
            val formatter = DateTimeFormatter.ofPattern(FORMAT)
            val dateTime = LocalDateTime.parse(event.startTime, formatter)

            dateTime.format(DateTimeFormatter.ofPattern(timeFormatter))
        } catch (e: Exception) {
            UNKNOWN_TIME
        }
    }
}
