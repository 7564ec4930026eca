/*
 * Helpers that treat a list of EditText fields as one pin-style input. One moves focus between
 * neighbouring fields, and the other reports the joined text once every field has non-blank text.
 * Both attach TextWatchers, so calling either one again on the same list adds more listeners
 * instead of replacing the old ones. Each field then runs every attached watcher on each edit.
 */
package com.valdarel.tribe.registration.presentation.confirmation_fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * An empty list counts as complete. Otherwise the result is false as soon as any field is blank,
 * and whitespace-only text counts as blank.
 */
fun List<EditText>.isNotEmptyText(): Boolean {
    if (this.isEmpty()) return true
    for (element in this) {
        if (element.text.isBlank()) return false
    }
    return true
}

/**
 * Joins the field texts in list order with no separator, so "1", "2" and "3" give "123".
 */
val List<EditText>.allText: String
    get() = this.joinToString(separator = "") { it.text.toString() }

// Moves focus to the next or previous field depending on what onNext / onBack report for the entered text.
fun List<EditText>.setFocus(
    onNext: (String) -> Boolean,
    onBack: (String) -> Boolean,
    initialFocusElement: Int? = null
) {
    val range = this.indices

    // An index outside the list is ignored without requesting focus.
    initialFocusElement?.let {
        if (it in range) this[it].requestFocus()
    }

    forEachIndexed { index, currentElement ->
        currentElement.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Both checks run on every edit, because "and" evaluates both sides. If onNext
                    // and onBack are both true, the backward focus request comes second.
                    if (onNext(s.toString()) and (index + 1 in range)) this@setFocus[index + 1].requestFocus()
                    if (onBack(s.toString()) and (index - 1 in range)) this@setFocus[index - 1].requestFocus()
                }
            }
        })
    }
}

fun List<EditText>.onCompleteInputPin(callback: (pin: String) -> Unit) {
    this.forEach { element ->
        element.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The callback fires on every edit while all fields are filled, not just once.
                    if (this@onCompleteInputPin.isNotEmptyText()) {
                        callback(this@onCompleteInputPin.allText)
                    }
                }
            }
        })
    }
}
