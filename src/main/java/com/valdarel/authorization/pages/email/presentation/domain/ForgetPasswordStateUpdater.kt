/*
 * Write side of the password reset inputs, with one setter per field.
 */
package com.valdarel.authorization.pages.email.presentation.domain

internal interface ForgetPasswordStateUpdater {

    fun updateEmail(email: String)

    fun updatePin(pin: String)

    fun updateNewPassword(newPassword: String)

    fun updateConfirmPassword(confirmPassword: String)
}
