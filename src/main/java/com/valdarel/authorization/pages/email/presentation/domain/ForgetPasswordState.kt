/*
 * Holds the four inputs of the password reset flow. Default starts every field as an empty string.
 */
package com.valdarel.authorization.pages.email.presentation.domain

data class ForgetPasswordState(
    val email: String,
    val pin: String,
    val newPassword: String,
    val confirmPassword: String
) {
    companion object {
        val Default = ForgetPasswordState(
            email = "",
            pin = "",
            newPassword = "",
            confirmPassword = ""
        )
    }
}
