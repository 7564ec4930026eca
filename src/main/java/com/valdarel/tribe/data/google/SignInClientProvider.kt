package com.valdarel.tribe.data.google

import com.google.android.gms.auth.api.identity.SignInClient

/**
 * Abstracts the one-tap client so it can be supplied through Koin.
 */
interface SignInClientProvider {
    /** Provides the SignInClient for starting the google login sheet **/
    val oneTapClient: SignInClient

    companion object {
        const val ONE_TAP_CLIENT = 67
    }
}
