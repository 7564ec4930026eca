/*
 * Shows a list of events as cards or as shimmer placeholders, picking the layout per item from its
 * shimmerOn flag. getItemViewType chooses the type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills event cards only. For a card, a fixed set of helpers sets
 * the photo, text, faded finished look, favourite icon and the date or private row, then attaches
 * click listeners. The listeners forward to the openOneEvent and addOrRemoveToFavorite callbacks,
 * which the owner assigns. Shimmer holders get no data.
 */
package com.example.feed.presentation.adapters.adapter_events_by_type

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.feed.R
import com.valdarel.feed.databinding.ItemEventsByTypeBinding
import com.valdarel.feed.databinding.ShimmerFeedItemBinding
import com.valdarel.tribe.core.placeHolder
import com.example.feed.domain.entity.ContentEntity
import com.example.feed.domain.entity.ContentEntityBase
import org.koin.core.context.GlobalContext

// адаптер по мероприятиям выбранного типа
class EventsByTypeAdapter : ListAdapter<ContentEntityBase, RecyclerView.ViewHolder>(EventsByTypeDiffUtilCallBack()) {

    // колбэк открыть отдельное мероприятие(кликнуть по мероприятию)
    var openOneEvent: (ContentEntity) -> Unit = {}

    // колбэк, который добавляет мероприятие в избранное или удаляет его из "Избранное"
    var addOrRemoveToFavorite: (ContentEntity) -> Unit = {}

    /**
     * The viewType comes from getItemViewType, which returns only EVENT_TYPE or SHIMMER_TYPE, so
     * any other value ends in the exception below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {

            EVENT_TYPE -> {
                val binding = ItemEventsByTypeBinding.inflate(layoutInflater, parent, false)
                EventsByTypeViewHolder(binding)

            }

            SHIMMER_TYPE -> {
                val binding = ShimmerFeedItemBinding.inflate(layoutInflater, parent, false)
                ShimmerEventsByTypeViewHolder(binding)
            }

            else -> {
                throw RuntimeException("Unknown view type $viewType")
            }

        }

    }

    /**
     * Every helper sets both sides of its state, so a recycled holder does not keep the previous
     * item's alpha, icons, text or time visibility.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventsByTypeViewHolder -> {
                // This assumes every item with shimmerOn false is a ContentEntity; any other
                // ContentEntityBase subtype here throws ClassCastException.
                val nearEvent = getItem(position) as ContentEntity

                loadPhoto(
                    nearEvent = nearEvent,
                    holder = holder
                )

                initInfo(
                    nearEvent = nearEvent,
                    holder = holder
                )

                isFinishedState(
                    nearEvent = nearEvent,
                    holder = holder
                )

                favoriteState(
                    nearEvent = nearEvent,
                    holder = holder
                )

                privateState(
                    nearEvent = nearEvent,
                    holder = holder
                )

                onClick(
                    nearEvent = nearEvent,
                    holder = holder
                )
            }

            is ShimmerEventsByTypeViewHolder -> {

            }
        }

    }

    /**
     * isInvisible keeps the paid icon's layout space when the event is free, while isVisible on
     * the favourite toggle removes it from layout (GONE) when myId is null.
     */
    private fun initInfo(
        nearEvent: ContentEntity,
        holder: EventsByTypeViewHolder
    ) {

        // показывается или нет чекБокс "Избранное"
        holder.binding.imageCheckFavorite.isVisible = nearEvent.myId != null

        // название мероприятия
        holder.binding.textViewEventName.text = nearEvent.eventName

        // адрес
        holder.binding.textViewEventLocation.text = nearEvent.eventAddress.city

        // платное или бесплатное мероприятие
        holder.binding.ivPaidEvent.isInvisible = nearEvent.isFree
    }

    // фото мероприятия
    private fun loadPhoto(
        nearEvent: ContentEntity,
        holder: EventsByTypeViewHolder
    ) {
        val context = holder.itemView.context

        with(holder) {
            with(nearEvent) {

                // An empty URL skips the network load and uses a placeholder picked from
                // eventType.
                if (avatarUrl.isNotEmpty()) {

                    // A failed load shows default_image in place of the photo.
                    Glide.with(context)
                        .load(avatarUrl)
                        .error(R.drawable.default_image)
                        .into(binding.imageViewEvent)

                } else {

                    // Clearing cancels any Glide request still pending for this recycled view, so
                    // a late result cannot overwrite the placeholder set next.
                    Glide.with(context)
                        .clear(binding.imageViewEvent)
                    binding.imageViewEvent.setImageResource(placeHolder(eventType, context))

                }

            }

        }

    }

    /**
     * Listeners are set again on every bind so they capture the current item, not the one the
     * holder showed before recycling.
     */
    private fun onClick(
        nearEvent: ContentEntity,
        holder: EventsByTypeViewHolder
    ) {

        with(holder) {
            with(nearEvent) {

                // открыть мероприятие
                binding.root.setOnClickListener {

                    // The property is read when the click happens, so a callback assigned after
                    // binding is still used.
                    openOneEvent.invoke(nearEvent)

                }

                // добавить или убрать из "Избранные"
                binding.imageCheckFavorite.setOnClickListener {
                    addOrRemoveToFavorite.invoke(nearEvent)
                }

            }

        }

    }

    /**
     * shimmerOn alone decides the layout; for example, an item with shimmerOn true becomes
     * SHIMMER_TYPE and gets a shimmer holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).shimmerOn) {
            SHIMMER_TYPE
        } else EVENT_TYPE
    }

    // состояние у мероприятия - его проивдет частный или нет
    private fun privateState(
        nearEvent: ContentEntity,
        holder: EventsByTypeViewHolder
    ) {
        // The private label is read through the Context registered in Koin's GlobalContext, not
        // through the holder's own context.
        if (nearEvent.isPrivate) {

            // при частном мероприятии вместо даты пишу, что оно частное
            holder.binding.textViewEventDate.text =
                GlobalContext.get().get<Context>().getString(R.string.its_is_private)

            // иконка частного мероприятия, время при этом скрываю
            setDrawable(
                holder = holder,
                drawable = R.drawable.new_private
            )

            // The time is hidden so only the private label shows; the else branch must show it
            // again for recycled holders.
            holder.binding.textViewEventTime.isVisible = false


        } else {
            // пишу дату мероприятия
            holder.binding.textViewEventDate.text = nearEvent.startDate

            // пишу время мероприятия
            holder.binding.textViewEventTime.text = nearEvent.startTime

            setDrawable(
                holder = holder,
                drawable = R.drawable.new_date
            )
            holder.binding.textViewEventTime.isVisible = true
        }

    }

    // устанавливаю drawable перед "textViewEventDate"
    private fun setDrawable(
        holder: EventsByTypeViewHolder,
        @DrawableRes
        drawable: Int
    ) {
        // The icon comes from the card's own context, so it resolves against that view's theme and
        // resources.
        val icon = ContextCompat.getDrawable(
            holder.binding.root.context,
            drawable
        )

        // Intrinsic bounds draw the icon at its own size, at the start of the date text, and clear
        // the other three sides.
        holder.binding.textViewEventDate
            .setCompoundDrawablesWithIntrinsicBounds(
                icon,
                null,
                null,
                null
            )

    }

    // показ состояния мероприятия( избранное или нет)
    private fun favoriteState(
        nearEvent: ContentEntity,
        holder: EventsByTypeViewHolder
    ) {
        // The icon shows the flag the item already holds; a tap only calls addOrRemoveToFavorite,
        // so the icon changes when a new list is submitted.
        if (nearEvent.favoriteEvent) {
            holder.binding.imageCheckFavorite.setImageResource(R.drawable.new_love_on)
        } else {
            holder.binding.imageCheckFavorite.setImageResource(R.drawable.new_love_off)
        }
    }

    // состояние у мероприятия - завершено или нет ( если да - делаю мероприяте полупрозрачным)
    private fun isFinishedState(
        nearEvent: ContentEntity,
        holder: EventsByTypeViewHolder,
    ) {
        // Comparing with true means a false or null value both give full opacity.
        if (nearEvent.isFinished == true)
        {
            holder.binding.imageConstrainView.alpha = TRANSPARENCY
        }
        else
        {
            holder.binding.imageConstrainView.alpha = NO_TRANSPARENCY
        }
    }

    companion object {

        /**
         * A finished event is drawn at half opacity, 0.5, and any other event at 1.0.
         */
        private const val TRANSPARENCY = 0.5F
        private const val NO_TRANSPARENCY = 1.0F

        /**
         * The two view type ids only need to differ from each other.
         */
        private const val EVENT_TYPE = 101

        private const val SHIMMER_TYPE = 102

    }

}
