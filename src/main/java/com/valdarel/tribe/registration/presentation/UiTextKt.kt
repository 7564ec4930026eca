/*
 * A null error or code 0 gives null; any other code is used directly as a string resource id.
 */
@file:JvmName("UiTextKt")

package com.valdarel.tribe.registration.presentation

import com.valdarel.tribe.registration.domain.ValidationError

fun ValidationError?.toUi(): UiText? {
    return if (this == null){
        null
    }
    else when(this.code){
        0 -> null
        else -> UiText.StringResource(this.code)
    }
}
