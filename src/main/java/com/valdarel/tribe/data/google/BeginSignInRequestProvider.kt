package com.valdarel.tribe.data.google

import com.google.android.gms.auth.api.identity.BeginSignInRequest

/**
 * Registered as a Koin singleton, so every caller shares one request instance.
 */
interface BeginSignInRequestProvider {
    /** Provides the request for starting the intent for the google sign in request **/
    val signInRequest: BeginSignInRequest
}
