/*
 * Adds live phone formatting to a text field. On each edit the text is reduced to digits,
 * regrouped as +X(XXX)XXX-XX-XX, written back into the field, and the formatted value without its
 * plus sign is passed to the callback. A single file-level flag stops the write-back from
 * recursing, and every field using this listener shares that flag.
 */
package com.valdarel.crud_participant.presentation

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

// Guards against re-entering the formatting when setText triggers the watcher again
private var isEditPhone = false

fun TextInputEditText.addCustomPhoneListener(
    phone: (String) -> Unit,
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {
            val input = p0.toString()
            val formattedInput = formatPhoneNumber(input)
            if (!isEditPhone) {
                isEditPhone = true
                // setText fires afterTextChanged again synchronously; that nested pass finds the
                // flag set and skips writing, but still calls phone, so the callback runs twice
                // per edit.
                setText(formattedInput)
                // Places the cursor after the last character of the reformatted text.
                setSelection(formattedInput.length)
                isEditPhone = false
            }
            // Example: typed "79161234567" becomes "+7(916)123-45-67", so phone receives
            // "7(916)123-45-67".
            phone(formattedInput.filter { it != '+' })
        }
    })
}

// Formats the digits as +X(XXX)XXX-XX-XX, keeping only the parts already typed
private fun formatPhoneNumber(input: String): String {
    val digits = input.filter { it.isDigit() }
    // Groups after the first are optional and greedy, so earlier groups fill first: "7916" gives
    // "+7(916". Digits beyond eleven are dropped.
    val pattern = "(\\d)(\\d{0,3})(\\d{0,3})(\\d{0,2})(\\d{0,2})".toRegex()
    val matchResult = pattern.find(digits)
    // There is no match only when the input has no digits, e.g. an empty field or just "+", and
    // the input is then returned unchanged.
    return if (matchResult != null) {
        val (code, city, block1, block2, block3) = matchResult.destructured
        buildString {
            append("+")
            append(code)
            if (city.isNotEmpty()) {
                append("(")
                append(city)
            }
            if (block1.isNotEmpty()) {
                append(")")
                append(block1)
            }
            if (block2.isNotEmpty()) {
                append("-")
                append(block2)
            }
            if (block3.isNotEmpty()) {
                append("-")
                append(block3)
            }
        }
    } else {
        input
    }
}
