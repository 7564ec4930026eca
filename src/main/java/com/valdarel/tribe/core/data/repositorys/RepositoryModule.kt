/*
 * Koin module that registers the repositories as singletons. UsersCheckRepositoryImpl is built
 * from its constructor reference and exposed as UsersCheckRepository.
 */
package com.valdarel.tribe.core.data.repositorys

import com.valdarel.tribe.core.data.repositorys.user_check.UsersCheckRepository
import com.valdarel.tribe.core.data.repositorys.user_check.UsersCheckRepositoryImpl
import com.valdarel.tribe.core.data.repositorys.user_login.EmailLoginRepository
import com.valdarel.tribe.core.data.repositorys.user_login.EmailLoginRepositoryImpl
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoryModule = module {
    singleOf(::UsersCheckRepositoryImpl) bind UsersCheckRepository::class

    // EmailLoginRepositoryImpl is built explicitly, and each named dependency is resolved by get()
    // from the same Koin graph, so each one must be declared in a loaded module.
    single<EmailLoginRepository> {
        EmailLoginRepositoryImpl(
            loginEmailRetrofit = get(),
            dispatchers = get(),
            tokenEditor = get(),
            firebaseToken = get(),
            analyticsReporter = get(),
        )
    }
}
