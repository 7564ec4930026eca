/*
 * Registers the Koin singletons for Google sign-in. They cover the One Tap client and request
 * providers, the One Tap activity contract, and GoogleSignInOptions that ask for an ID token and
 * an email. The contract singleton is also exposed as OneTapGoogleLauncher.
 */
package com.valdarel.tribe.data.google

import com.valdarel.tribe.core.data.authentication.OneTapGoogleLauncher
import com.valdarel.tribe.data.activity.OneTapGoogleActivityContract
import com.valdarel.tribe.external_api_auth.R
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val gmsAuthModule = module {
    // With createdAtStart, Koin builds this provider and the request provider eagerly at startup
    // instead of on first injection.
    single<SignInClientProvider>(createdAtStart = true) { SignInClientProviderImpl(androidContext()) }

    single<BeginSignInRequestProvider>(createdAtStart = true) {
        BeginSignInRequestProviderImp(androidContext())
    }

    single {
        OneTapGoogleActivityContract()
    }

    // The ID token is requested for the client ID in the server_id string resource.
    single {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(androidContext().getString(R.string.server_id))
            .requestEmail()
            .build()
    }

    // The launcher is the same contract instance registered above
    single<OneTapGoogleLauncher> {
        get<OneTapGoogleActivityContract>()
    }
}
