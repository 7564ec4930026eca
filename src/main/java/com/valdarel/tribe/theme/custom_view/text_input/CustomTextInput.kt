/*
 * Material text input layout that creates and adds its own edit field with no background. Error
 * display is on and a fixed hint is set. The field's contents are read and written as plain
 * strings through setText and getText.
 */
package com.valdarel.tribe.theme.custom_view.text_input

import android.content.Context
import android.text.Editable
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class CustomTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
    ) : TextInputLayout(context, attrs, defStyleAttr) {
    private val viewContext : Context = context

    private val textEdit : TextInputEditText = TextInputEditText(context).apply {
        background = null
    }
    private val factory : Editable.Factory = Editable.Factory.getInstance()

    init {
        isErrorEnabled = true
        addView(textEdit)
        hint = "custom"
    }

    fun setText(text: String) {
        // Wraps the string in an Editable from the default factory before assigning it.
        textEdit.text = factory.newEditable(text)
    }

    fun getText(): String {
        return textEdit.text.toString()
    }
}
