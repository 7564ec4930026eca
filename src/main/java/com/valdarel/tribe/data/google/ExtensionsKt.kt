/*
 * Converts Google sign-in outputs into the app's authentication result and error types. One mapper
 * builds a GoogleAuthResult from a One Tap SignInCredential and another from a
 * GoogleSignInAccount, and both reject input with no ID token. A third mapper turns an
 * ApiException from the sign-in intent into a GoogleAuthError and logs each case.
 */
package com.valdarel.tribe.data.google

import android.util.Log
import com.valdarel.tribe.core.data.authentication.GoogleAuthError
import com.valdarel.tribe.core.data.authentication.GoogleAuthResult
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes

/**
 * Log tag for every debug message written by the error mapper.
 */
private const val TAG = "GoogleAuthenticationImp"

/**
 * require throws IllegalArgumentException when the credential has no ID token, so the token in the
 * result is never null.
 */
internal fun GoogleAuthResult.Companion.fromCredential(credential: SignInCredential): GoogleAuthResult {
    // Get the information about user.
    // Of course, these are not the only ones you can acquire.
    require(credential.googleIdToken != null)
    return GoogleAuthResult(
        token = credential.googleIdToken!!,
        name = credential.displayName,
        phoneNumber = credential.phoneNumber,
        email = credential.id,
        id = credential.id
    )
}

/**
 * Throws IllegalStateException through error() when the account has no ID token. The phone number
 * is always set to null on this path.
 */
internal fun GoogleAuthResult.Companion.fromGoogleSignInAccount(data: GoogleSignInAccount): GoogleAuthResult {
    return GoogleAuthResult(
        token = data.idToken ?: error("Google token is Null"),
        phoneNumber = null,
        email = data.email,
        id = data.id,
        name = data.displayName
    )
}

/**
 * Sets the flags from the status code. CANCELED sets isCancelled, and NETWORK_ERROR sets
 * isNetworkError. Any other code sets neither flag and appends the exception's localized message.
 */
internal fun GoogleAuthError.Companion.fromIntentError(e: ApiException): GoogleAuthError {
    return when (e.statusCode) {
        CommonStatusCodes.CANCELED -> {
            Log.d(TAG, "One-tap dialog was closed.")
            GoogleAuthError(
                isCancelled = true,
                isNetworkError = false,
                message = "One-tap dialog was closed."
            )
        }
        CommonStatusCodes.NETWORK_ERROR -> {
            Log.d(TAG, "One-tap encountered a network error.")
            GoogleAuthError(
                isCancelled = false,
                isNetworkError = true,
                message = "One-tap encountered a network error."
            )
        }
        else -> {
            Log.d(TAG, "Couldn't get credential from result." +
                    " (${e.localizedMessage})")
            GoogleAuthError(
                isCancelled = false,
                isNetworkError = false,
                message = "Couldn't get credential from result." +
                    " (${e.localizedMessage})"
            )
        }
    }
}
