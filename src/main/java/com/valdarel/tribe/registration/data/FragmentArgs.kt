/*
 * Parses the fragment's arguments Bundle lazily, on first access, and throws when the fragment has
 * no arguments.
 */
package com.valdarel.tribe.registration.data

import androidx.fragment.app.Fragment

fun Fragment.args(): Lazy<ConfirmationFragmentArgs> = lazy {
    val args = arguments ?: throw IllegalStateException("ConfirmationFragmentArgs is null")
    ConfirmationFragmentArgs.fromBundle(args)
}
