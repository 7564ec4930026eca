/*
 * Koin module that builds one TokenStorageImp on the context's token DataStore and exposes it as
 * TokenStorage and as four narrower interfaces.
 */
package com.valdarel.tribe.core.data.token_storage

import com.valdarel.tribe.core.data.datastore.tokenDataStore
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val tokenStorageModule: Module = module {
    single<TokenStorage> {
        TokenStorageImp(
            tokenDataStore = androidContext().tokenDataStore,
            applicationDispatchers = get<ApplicationDispatchers>(),
        )
    }

    // Each narrower binding resolves the TokenStorage single, so all five types share one instance
    // and its state.
    single<FirebaseToken> { get<TokenStorage>() }
    single<FirebaseTokenEditor> { get<TokenStorage>() }
    single<ApplicationToken> { get<TokenStorage>() }
    single<ApplicationTokenEditor> { get<TokenStorage>() }
}
