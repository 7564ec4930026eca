/*
 * Turns dialog and error types into on-screen dialogs through a FragmentManager. handleDialog
 * shows one of two DialogFragments. handleErrorDialog sends each known error kind to its
 * ErrorBottomSheet helper.
 */
package com.valdarel.send_invitation.presentation

import androidx.fragment.app.FragmentManager
import com.valdarel.send_invitation.domain.DialogType
import com.valdarel.send_invitation.domain.ErrorType
import com.valdarel.tribe.core.errors.ErrorBottomSheet

fun FragmentManager.handleDialog(dialogType: DialogType) {
    when (dialogType) {
        DialogType.TELEGRAM_USER_NAME -> {
            // Both dialogs are shown with the same tag argument and are created fresh on each
            // call, so repeated calls stack new instances.
            UserNameRequestDialog().show(
                this, ""
            )
        }
        DialogType.RESEND -> {
            ResendRequestDialog().show(
                this, ""
            )
        }
        // EMPTY leaves the screen unchanged, so a state with no pending dialog can be passed in.
        DialogType.EMPTY -> {
            //ничего не делать
        }
    }
}

fun FragmentManager.handleErrorDialog(errorType: ErrorType) {
    // Error types without their own branch go to the else branch and show nothing.
    when (errorType) {
        ErrorType.INTERNET -> {
            ErrorBottomSheet.showInternetError(this)
        }
        ErrorType.EVENT_ALREADY_STARTED -> {
            ErrorBottomSheet.eventAlreadyStarted(this)
        }
        ErrorType.SERVER -> {
            ErrorBottomSheet.showServerError(this)
        }
        ErrorType.BAD_REQUEST -> {
            // BAD_REQUEST reuses the unknown-error sheet rather than a sheet of its own.
            ErrorBottomSheet.showUnknownError(this)
        }
        else -> {
            //остальные ошибки здесь не обрабатываются
        }
    }
}
