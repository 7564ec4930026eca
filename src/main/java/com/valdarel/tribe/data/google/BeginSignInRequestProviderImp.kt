package com.valdarel.tribe.data.google

import android.content.Context
import com.valdarel.tribe.external_api_auth.R
import com.google.android.gms.auth.api.identity.BeginSignInRequest

class BeginSignInRequestProviderImp(private val context: Context) : BeginSignInRequestProvider {
    /**
     * Built once, so every read returns the same request asking for an ID token for server_id.
     */
    override val signInRequest: BeginSignInRequest = BeginSignInRequest.builder()
        .setGoogleIdTokenRequestOptions(
            BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(context.getString(R.string.server_id))
                .build()
        )
        .build()
}
