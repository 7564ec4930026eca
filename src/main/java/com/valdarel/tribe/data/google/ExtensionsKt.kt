package com.valdarel.tribe.data.google

import android.util.Log
import com.valdarel.tribe.core.data.authentication.GoogleAuthError
import com.valdarel.tribe.core.data.authentication.GoogleAuthResult
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes

private const val TAG = "GoogleAuthenticationImp"

/**
 * Throws IllegalArgumentException when no ID token came back, so the later !! cannot fail.
 */
internal fun GoogleAuthResult.Companion.fromCredential(credential: SignInCredential): GoogleAuthResult {
    // Get the information about user.
    // Of course, these are not the only ones you can acquire.
    require(credential.googleIdToken != null)
    return GoogleAuthResult(
        idToken = credential.googleIdToken!!,
        name = credential.displayName,
        email = credential.id,
        givenName = credential.id
    )
}

internal fun GoogleAuthResult.Companion.fromGoogleSignInAccount(data: GoogleSignInAccount): GoogleAuthResult {
    // A missing ID token throws IllegalStateException here, unlike the IllegalArgumentException
    // from fromCredential.
    return GoogleAuthResult(
        idToken = data.idToken ?: error("Google token is Null"),
        email = data.email,
        givenName = data.id,
        name = data.displayName
    )
}

/**
 * Only CANCELED and NETWORK_ERROR set a flag; any other status code sets neither flag.
 */
internal fun GoogleAuthError.Companion.fromIntentError(e: ApiException): GoogleAuthError {
    return when (e.statusCode) {
        CommonStatusCodes.CANCELED -> {
            Log.d(TAG, "One-tap dialog was closed.")
            GoogleAuthError(
                wasCancelled = true,
                connectionFailed = false,
                localizedMessage = "One-tap dialog was closed."
            )
        }
        CommonStatusCodes.NETWORK_ERROR -> {
            Log.d(TAG, "One-tap encountered a network error.")
            GoogleAuthError(
                wasCancelled = false,
                connectionFailed = true,
                localizedMessage = "One-tap encountered a network error."
            )
        }
        else -> {
            // The exception's own message is appended so unknown status codes stay diagnosable.
            Log.d(TAG, "Couldn't get credential from result." +
                    " (${e.localizedMessage})")
            GoogleAuthError(
                wasCancelled = false,
                connectionFailed = false,
                localizedMessage = "Couldn't get credential from result." +
                    " (${e.localizedMessage})"
            )
        }
    }
}
