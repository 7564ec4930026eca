/*
 * Parcelable two-value mode, ADD or EDIT, that can travel inside a Bundle.
 */
package com.valdarel.tribe.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AddParticipantScreenState : Parcelable {
    ADD, EDIT
}
