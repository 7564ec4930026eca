/*
 * ShapeableImageView that implements the social-check and avatar contracts. It toggles its own
 * visibility and enabled state, and loads a circular avatar from a relative path appended to
 * BASE_URL through Glide.
 */
package com.valdarel.send_invitation.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.valdarel.send_invitation.R
import com.valdarel.send_invitation.presentation.ShowAvatar
import com.valdarel.send_invitation.presentation.ShowCheckedSocial
import com.google.android.material.imageview.ShapeableImageView

class CustomShapeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeableImageView(context, attrs), ShowCheckedSocial, ShowAvatar {
    companion object {
        private const val BASE_URL = "https://app.example/api/v1/user/avatar/"
    }

    override fun checkedSocial(check: Boolean) {
        // GONE removes the view from layout entirely, unlike hide(), which keeps its space.
        visibility = if (check) VISIBLE else GONE
    }

    override fun enable(enable: Boolean) {
        isEnabled = enable
    }

    override fun hide() {
        visibility = View.INVISIBLE
    }

    override fun showAvatar(urlImage: String) {
        // A blank path means no avatar, so the placeholder is shown without a network request.
        if (urlImage.isNotBlank()) {
            // For urlImage "42.jpg" the request URL is BASE_URL followed by "42.jpg"; the empty
            // LazyHeaders adds no extra headers.
            val url = GlideUrl(
                String.format("%s%s", BASE_URL, urlImage),
                LazyHeaders.Builder().build()
            )
            Glide.with(context)
                .asBitmap()
                .load(url)
                .error(R.drawable.avatar_place_holder)
                .circleCrop()
                .into(this)
        } else {
            // Cancels any pending Glide load into this view, so a late result cannot replace the
            // placeholder.
            Glide.with(context).clear(this)
            setImageResource (R.drawable.avatar_place_holder)
        }
    }
}
