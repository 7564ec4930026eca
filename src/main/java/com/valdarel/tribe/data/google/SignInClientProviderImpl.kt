/*
 * Supplies the One Tap SignInClient. The getter calls Identity.getSignInClient with the stored
 * context on every read instead of caching the client.
 */
package com.valdarel.tribe.data.google

import android.content.Context
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient

class SignInClientProviderImpl(private val context: Context) : SignInClientProvider {
    override val oneTapClient: SignInClient
        get() = Identity.getSignInClient(context)
}
