/*
 * Holds UI text either as a plain string or as a resource id with format args, and resolves it
 * only when asString receives a Context.
 */
package com.valdarel.tribe.registration.presentation

import android.content.Context
import androidx.annotation.StringRes

sealed class UiText {
    data class DynamicText(val text: String): UiText()
    class StringResource(
        @StringRes val idRes: Int,
        vararg val args: Any
    ): UiText()


    fun asString(context: Context): String  {
        return when(this) {
            is DynamicText -> text
            is StringResource -> context.getString(idRes, *args)
        }
    }

}
