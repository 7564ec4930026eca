package com.valdarel.search_participants.presentation

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private const val TAG = "CoroutineExceptionHandler"
/**
 * Re-entry guard shared by every field using this listener: setText below fires afterTextChanged
 * again.
 */
private var isEditPhone = false

/**
 * Exceptions from the collector are logged, not rethrown.
 */
private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
    exception.localizedMessage?.let { Log.d(TAG, it) }
}

/** Attaches a text watcher which formats the input as a phone number.
 * @param phone lambda that receives the formatted number without '+' */
fun TextInputEditText.addCustomPhoneListener(phone: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            val formatted = formatPhoneNumber(editable.toString())

            // The nested call skips formatting but still reaches phone(number), so each edit
            // reports the number twice.
            if (!isEditPhone) {
                isEditPhone = true

                setText(formatted)
                setSelection(formatted.length)

                isEditPhone = false
            }

            // Only '+' is removed. Brackets and dashes remain, e.g. "7(916)123-45-67".
            val number = formatted.filter { it != '+' }
            phone(number)
        }
    })
}

private fun formatPhoneNumber(input: String): String {
    val digits = input.filter { it.isDigit() }

    // Example: "79161234567" gives 7, 916, 123, 45, 67, formatted as "+7(916)123-45-67". Digits
    // past the eleventh are dropped.
    val regex = """(\d)(\d{0,3})(\d{0,3})(\d{0,2})(\d{0,2})""".toRegex()

    // With no digits there is no match, so the text is returned unchanged, e.g. "" or "+".
    val matchResult = regex.find(digits) ?: return input

    val (countryCode, areaCode, prefix, line1, line2) = matchResult.destructured

    return buildString {
        append("+")
        append(countryCode)

        if (areaCode.isNotEmpty()) append("(").append(areaCode)
        if (prefix.isNotEmpty()) append(")").append(prefix)
        if (line1.isNotEmpty()) append("-").append(line1)
        if (line2.isNotEmpty()) append("-").append(line2)
    }
}

/**
 * Launches collection of a [Flow] in the [LifecycleOwner] lifecycle scope,
 * repeated while the owner is at least STARTED.
 *
 * The collection is performed with [collectLatest], meaning any ongoing processing is
 * cancelled whenever a new value arrives.
 *
 * @param owner lifecycle owner providing the coroutine scope
 * @param lambda invoked for each emitted value
 */
fun <T> Flow<T>.observeWithLifecycleLatest(owner: LifecycleOwner, lambda: (T) -> Unit) {
    owner.lifecycleScope.launch(exceptionHandler) {
        // Collection is cancelled on STOP and restarted from scratch on START.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectLatest { lambda(it) }
        }
    }
}
