/*
 * Adds two helpers: a runtime-permission check on Context, and a phone-number formatter that sits
 * on a TextInputEditText. After each edit the listener pulls out the digits and lays them out as
 * +D(DDD)DDD-DD-DD. It writes the result back into the field with the cursor at the end, then
 * passes the number, without '+', to the caller.
 */
package com.valdarel.scan_invitation.presentation

import android.content.Context
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText

/**
 * Shared by every field using the listener, it is true only while setText runs, so the nested
 * afterTextChanged that setText causes skips rewriting and cannot recurse.
 */
private var isEditPhone = false

fun Context.isPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(
    this, permission
) == PackageManager.PERMISSION_GRANTED

fun TextInputEditText.addCustomPhoneListener(phone: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val formattedText = editable.toString().formatPhoneNumber()
            if (!isEditPhone) {
                isEditPhone = true
                this@addCustomPhoneListener.setText(formattedText)
                this@addCustomPhoneListener.setSelection(formattedText.length)
                isEditPhone = false
            }

            // Also runs inside the nested call, so the callback fires twice per user edit with the
            // same value.
            phone(formattedText.filterNot { it == '+' })
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
    })
}

/**
 * Example: "79161234567" splits into 7, 916, 123, 45, 67 and gives "+7(916)123-45-67". "7916"
 * gives "+7(916". Digits past the eleventh are dropped, and input with no digits comes back
 * unchanged.
 */
private fun String.formatPhoneNumber(): String {
    val digitsOnly = filter { it.isDigit() }
    val regex = "(\\d)(\\d{0,3})(\\d{0,3})(\\d{0,2})(\\d{0,2})"
    val groups = regex.toRegex().find(digitsOnly)?.destructured ?: return this

    return buildString {
        append("+")
        append(groups.component1())
        if (groups.component2().isNotEmpty()) append("(").append(groups.component2())
        if (groups.component3().isNotEmpty()) append(")").append(groups.component3())
        if (groups.component4().isNotEmpty()) append("-").append(groups.component4())
        if (groups.component5().isNotEmpty()) append("-").append(groups.component5())
    }
}
