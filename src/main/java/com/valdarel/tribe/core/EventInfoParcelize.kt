/*
 * Parcelable event summary in which only the avatar may be null; the data and time fields are
 * plain strings.
 */
package com.valdarel.tribe.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventInfoParcelize(
    val eventId: Long,
    val eventAvatar: String?,
    val eventName: String,
    val location: String,
    val data: String,
    val time: String,
    val eventType: String
) : Parcelable
