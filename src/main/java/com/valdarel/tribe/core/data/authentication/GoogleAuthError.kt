/*
 * Describes a Google sign-in failure: cancellation, network or missing-account flags plus a
 * message.
 */
package com.valdarel.tribe.core.data.authentication

data class GoogleAuthError(
    val isCancelled: Boolean,
    val isNetworkError: Boolean,
    val message: String,
    val noGoogleAccountFound: Boolean = false
) {
    companion object
}
