package com.valdarel.filter.presentation.data_range_dialog.validator

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

class DateValueValidator(errorMessage: String) : UiValidator.Abstract(errorMessage) {

    /**
     * The text must be a real date in dd/MM/yyyy: "31/02/2024" fails, since parsing is not
     * lenient.
     */
    override fun isValid(text: String): Boolean {
        val formatDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { isLenient = false }
        val position = ParsePosition(0)
        return try {
            formatDate.parse(text, position) != null && position.index == text.length
        } catch (e: ParseException) {
            false
        }
    }
}
