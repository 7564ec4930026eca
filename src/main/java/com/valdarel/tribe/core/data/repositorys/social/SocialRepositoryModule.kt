/*
 * Registers SocialLoginRepositoryImp with Koin as one shared instance bound to
 * SocialLoginRepository.
 */
package com.valdarel.tribe.core.data.repositorys.social

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val socialRepositoryModule = module {
    singleOf(::SocialLoginRepositoryImp) bind SocialLoginRepository::class
}
