/*
 * Immutable UI state for a three-step forgotten-password dialog that nextStep moves through EMAIL,
 * PIN and CONFIRM. Each step starts again from Default rather than from the current state. Because
 * of that, field errors, globalError and an enabled send button from one step are not carried into
 * the next.
 */
package com.valdarel.authorization.pages.email.presentation.domain

data class ForgetDialogUiState(
    val sendButtonEnabled: Boolean,
    val showEmail: Boolean,
    val inputPinShow: Boolean,

    val emailError: String?,

    val newPasswordShow: Boolean,
    val confirmPasswordShow: Boolean,

    val currentScreen: ForgetUiScreen,
    val globalError: String?,
    val dismiss: Boolean,

    val newPasswordError: String?,
    val confirmPasswordError: String?
) {
    fun lockButton(): ForgetDialogUiState =
        this.copy(sendButtonEnabled = false)

    /**
     * Also clears globalError, so enabling the button again hides the last failure message.
     */
    fun unlockButton(): ForgetDialogUiState =
        this.copy(sendButtonEnabled = true, globalError = null)

    fun nextStep() =
        when (currentScreen) {
            ForgetUiScreen.EMAIL -> Default.copy(
                showEmail = false,
                inputPinShow = true,
                currentScreen = ForgetUiScreen.PIN
            )

            ForgetUiScreen.PIN -> Default.copy(
                showEmail = false,
                inputPinShow = false,
                newPasswordShow = true,
                confirmPasswordShow = true,
                currentScreen = ForgetUiScreen.CONFIRM
            )

            // CONFIRM is the last screen, so the dialog stays on CONFIRM here. This is the only
            // place in the class that sets dismiss to true.
            ForgetUiScreen.CONFIRM -> Default.copy(
                showEmail = false,
                inputPinShow = false,
                newPasswordShow = true,
                confirmPasswordShow = true,
                currentScreen = ForgetUiScreen.CONFIRM,
                dismiss = true
            )
        }

    companion object {
        /**
         * Initial state: the email input is shown, the send button is disabled and there are no
         * errors.
         */
        val Default = ForgetDialogUiState(
            sendButtonEnabled = false,
            showEmail = true,
            inputPinShow = false,
            emailError = null,
            newPasswordShow = false,
            confirmPasswordShow = false,
            currentScreen = ForgetUiScreen.EMAIL,
            globalError = null,
            dismiss = false,
            newPasswordError = null,
            confirmPasswordError = null
        )
    }
}
