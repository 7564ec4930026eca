package com.valdarel.tribe.theme.custom_view.text_input

interface CustomTextInputField {
    fun setTextChanger(callback: (text: String?) -> Unit)
    /**
     * This callback is suspend, unlike setTextChanger, so implementations must invoke it from a
     * coroutine.
     */
    fun setStateChanged(callback: suspend (text: String?) -> Unit)
    fun setLabelText(label: String?)
    fun getLabelText(): String?
    fun setError(text: String?)
    fun getError(): String?
    fun setLabelTextSize(size: Float)
    fun getLabelTextSize(): Float
    fun setLabelColor(color: Int)
    fun getLabelColor(): Int
}
