/*
 * Koin module registering one shared AuthenticationProviderImp as AuthenticationProvider, with its
 * four constructor dependencies resolved from the container.
 */
package com.valdarel.tribe.core.data.authentication

import org.koin.dsl.bind
import org.koin.dsl.module

val authenticationModule = module {
    single {
        AuthenticationProviderImp(
            get(),
            get(),
            get(),
            get()
        )
    } bind (AuthenticationProvider::class)
}
