package com.valdarel.tribe.theme.custom_view.text_input

/**
 * Contract for a labelled text field: text and suspending state callbacks, label text, size and
 * colour, and error.
 */
interface CustomTextInputField {
    fun setTextChanger(callback: (text: String) -> Unit)
    fun setStateChanged(callback: suspend (text: String) -> Unit)
    var labelText: String
    var error: String?
    var labelTextSize: Float
    var labelColor: Int
}
