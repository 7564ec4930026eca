/*
 * Wires a row of EditText fields into a single code-entry control. setFocus moves focus forward or
 * back after each edit, as decided by caller predicates. onCompleteInputPin fires once every field
 * is non-blank. Both attach a new watcher per call, so calling them twice doubles the reactions.
 */
package com.valdarel.personal_profile.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun List<EditText>.isNotEmptyText() = this.all { it.text.isNotBlank() }

fun List<EditText>.getAllText() = this.joinToString("") { it.text.toString() }
fun List<EditText>.setFocus(onNext: (String) -> Boolean, onBack: (String) -> Boolean, initialFocusElement: Int? = null) {
    // An initialFocusElement outside the indices is ignored silently.
    val range = 0..this.lastIndex
    initialFocusElement?.let { if (it in range) this[it].requestFocus() } // Позволяет захватить фокус напрямую.
    this.forEachIndexed { index, editText ->
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The non-short-circuit "and" always calls onNext and onBack. If both return
                    // true, the back request runs last and takes focus.
                    if (onNext(it.toString()) and (index + 1 in range)) this@setFocus[index + 1].requestFocus()
                    if (onBack(it.toString()) and (index - 1 in range)) this@setFocus[index - 1].requestFocus()
                }
            }
        })
    }
}

fun List<EditText>.onCompleteInputPin(callback: (String) -> Unit) {
    this.forEach { editText ->
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires after any edit while all fields are filled, so it can fire more than once:
            // fields "1","2","3","4" give "1234".
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (isNotEmptyText()) {
                        callback(getAllText())
                    }
                }
            }
        })
    }
}
