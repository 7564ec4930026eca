/*
 * Represents text as either a literal string or a string resource with format arguments, resolved
 * to a String only once a Context is supplied.
 */
package com.valdarel.crud_participant.presentation

import android.content.Context
import androidx.annotation.StringRes
import com.valdarel.crud_participant.domain.ValidationError

sealed class UiText {
    data class DynamicText(val text: String) : UiText()

    class StringResource(
        @StringRes val idRes: Int,
        vararg val args: Any
    ) : UiText()

    fun asString(context: Context): String {
        return when (this) {
            is DynamicText -> text
            is StringResource -> context.getString(idRes, *args)
        }
    }
}

/**
 * A null error or a zero code gives null, meaning no message to show.
 */
fun ValidationError?.toUi(): UiText? {
    if (this == null) return null
    if (this.code == 0) return null
    return UiText.StringResource(this.code)
}
