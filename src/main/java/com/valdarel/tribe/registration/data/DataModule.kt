/*
 * Registers the registration data layer as Koin singletons. AuthRest and SocialLoginRetrofit are
 * Retrofit interfaces, created from a Retrofit and a RetrofitService that the container supplies.
 * SocialLoginImpl is exposed as SocialLogin, and RegistrationRepositoryImp is assembled from
 * AuthRest, FirebaseToken, ApplicationDispatchers and SocialLogin. Each get is resolved on first
 * use, so the order of declarations here does not matter.
 */
package com.valdarel.tribe.registration.data

import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.retrofit.RetrofitService
import com.valdarel.tribe.core.data.token_storage.FirebaseToken
import com.valdarel.tribe.registration.data.repository.RegistrationRepository
import com.valdarel.tribe.registration.data.repository.RegistrationRepositoryImp
import com.valdarel.tribe.registration.data.retrofit.AuthRest
import com.valdarel.tribe.registration.data.retrofit.social_login.SocialLogin
import com.valdarel.tribe.registration.data.retrofit.social_login.SocialLoginImpl
import com.valdarel.tribe.registration.data.retrofit.social_login.SocialLoginRetrofit
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

private val DataModule = module {
    single<AuthRest> {
        get<Retrofit>().create(AuthRest::class.java)
    }
    single<RegistrationRepository> {
        RegistrationRepositoryImp(
            get<AuthRest>(),
            get<FirebaseToken>(),
            get<ApplicationDispatchers>(),
            get<SocialLogin>()
        )
    }
    // singleOf fills SocialLoginImpl's constructor parameters from the container.
    singleOf(::SocialLoginImpl) bind SocialLogin::class
    single<SocialLoginRetrofit> {
        get<RetrofitService>().create(SocialLoginRetrofit::class.java)
    }
}

/**
 * The module value is private, so other code reaches it only through this function.
 */
fun getDataModule() = DataModule
