/*
 * Constants, process-wide saved values and two Fragment helpers: a long toast, and a guard that
 * runs an action only when an application token is present.
 */
package com.valdarel.detail_information.presentation

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.navigation.navigator

const val ONE_ELEMENT = 1
const val TWO_ELEMENTS = 2
const val THREE_ELEMENTS = 3
const val TRANSPARENCY = 0.5F

const val IS_PROMOTER_KEY = "isPromoter"
const val IS_CASHIER_KEY = "isCashier"
const val IS_OWN_EVENT_KEY = "isOwnEventKey"
const val EVENT_ID_KEY = "event_id_key"
const val BASE_URL = "https://app.example/api/v1/user/avatar/"
const val TAG_DELETE_OWN_EVENT = "delete own event"
const val TAG_REFUSE_FROM_PRIVATE = "refuse from private event"

/**
 * Top-level mutable values shared by all code in the process; as plain variables, they are lost
 * when the process dies.
 */
var savedIsPromoter: Boolean = false
var savedIsCashier: Boolean = false
var savedIsOwnEventState: Boolean = false
var savedEventId: Long = 0L

fun Fragment.toast(text: String) =
    Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()


fun Fragment.invokeIfAuthorized(token: ApplicationToken, invoke: () -> Unit) {
    // A null token counts as not signed in: the navigator's openBottomShitDialog is called and the
    // action is skipped.
    if (token.applicationToken == null)
        navigator().openBottomShitDialog()
    else invoke()
}
