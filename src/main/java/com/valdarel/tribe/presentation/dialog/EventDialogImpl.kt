/*
 * Builds a card dialog showing one event's name, city, start date and time, header image and
 * favorite state, then shows it. Tapping the favorite icon reports an add or remove through
 * favoriteStateEvent, and tapping the header image passes the event to onClickDialog. Either tap
 * closes the dialog. All setup happens inside showItemDialog on each call. A null event leaves the
 * texts empty and sets no image.
 */
package com.valdarel.tribe.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.valdarel.map.R
import com.valdarel.tribe.core.placeHolder
import com.valdarel.tribe.domain.use_cases.dto.ContentEntity
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso

/**
 * The two callbacks are the dialog's only outputs: favoriteStateEvent gets the event id with ADD
 * or REMOVE, and onClickDialog gets the whole event.
 */
class EventDialogImpl(
    context: Context,
    private val favoriteStateEvent: (id: Int, event: FavoriteStateEvent) -> Unit,
    private val onClickDialog: (ContentEntity) -> Unit
) : Dialog(context), EventDialog {

    companion object {
        /**
         * The first element of avatarUrl is appended to this prefix as-is, with no separator
         * added.
         */
        private const val BASE_IMAGE_URL = "https://events.example/api/v1/events/avatars/"
    }


    override fun showItemDialog(data: ContentEntity?) {
        this.apply {
            // Android only accepts window features requested before setContentView, so this call
            // has to stay first.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            setContentView(R.layout.card_item_dailog)
            val textViewName = findViewById<View>(R.id.textViewEventName) as TextView
            val textViewCity = findViewById<View>(R.id.textViewEventLocation) as TextView
            val textViewEventStart = findViewById<View>(R.id.textViewEventDate) as TextView
            val textViewEventEnd = findViewById<View>(R.id.textViewEventTime) as TextView
            val imageViewCheckFavorite = findViewById<View>(R.id.image_check_favorite) as ShapeableImageView
            val headerImage = findViewById<View>(R.id.imageViewEvent) as ImageView
            // If the event has an avatar, Picasso loads it and shows default_image on failure.
            if (data?.avatarUrl?.isNotEmpty() == true) {
                val imageUrl = String.format(
                    "%s%s",
                    BASE_IMAGE_URL,
                    data?.avatarUrl?.firstOrNull()
                )
                Picasso.get()
                    .load(imageUrl)
                    .error(R.drawable.default_image)
                    .into(headerImage)
            } else if (data != null) {
                // With no avatar, the image comes from placeHolder, which is chosen by the event's
                // eventType.
                headerImage.setImageResource(placeHolder(data.eventType, context))
            }
            textViewName.text = data?.eventName
            textViewCity.text = data?.eventAddress?.city
            // The initial icon follows favoriteEvent. A null event or a null flag shows
            // favorite_off.
            if (data?.favoriteEvent == true) {
                imageViewCheckFavorite.setImageResource(R.drawable.favorite_on)
            } else {
                imageViewCheckFavorite.setImageResource(R.drawable.favorite_off)
            }
            imageViewCheckFavorite.setOnClickListener {
                // The branch is chosen from the flag captured when the dialog was built, and the
                // flag itself is never changed here. A null flag sends no callback but still
                // dismisses.
                if (data?.favoriteEvent == true) {
                    favoriteStateEvent(data.eventId, FavoriteStateEvent.REMOVE)
                    imageViewCheckFavorite.setImageResource(R.drawable.favorite_off)

                } else if (data?.favoriteEvent == false) {
                    favoriteStateEvent(data.eventId, FavoriteStateEvent.ADD)
                    imageViewCheckFavorite.setImageResource(R.drawable.favorite_on)
                }
                dismiss()
            }
            // The dialog closes even when data is null and no callback runs.
            headerImage.setOnClickListener {
                if (data != null) {
                    onClickDialog(data)
                }
                dismiss()
            }
            // startTime looks like "<date>T<time>:00Z"
            val splitDate = data?.startTime?.split("T")
            // For startTime "xTy:00Z", the end text is "y" and the start text is "x". Without a
            // "T", the end text is null.
            val endEventDate = splitDate?.getOrNull(1)?.split(":00Z")?.get(0)
            val startEventDate = splitDate?.get(0)
            textViewEventStart.text = startEventDate
            textViewEventEnd.text = endEventDate
            (findViewById<View>(R.id.textViewEventDate) as TextView)
                .apply { setOnClickListener { dismiss() } }
            (findViewById<View>(R.id.textViewEventDate) as TextView)
                .apply { setOnClickListener { dismiss() } }
            show()
            // This runs after show() and clears the window's default background.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

    }


}
