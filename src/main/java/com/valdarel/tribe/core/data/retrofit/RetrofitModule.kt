/*
 * Wires the app's HTTP stack into Koin as singletons, each built lazily on first request, so
 * declaration order does not matter. A logging interceptor, the authorization interceptor and the
 * token-refresh authenticator feed one OkHttpClient. That client and the parsed base URL go into
 * RetrofitService, which creates the API interfaces. Repositories and the mapper are then built by
 * constructor injection from those interfaces.
 */
package com.valdarel.tribe.core.data.retrofit

import com.valdarel.tribe.core.data.authorization_interceptor.AuthorizationInterceptor
import com.valdarel.tribe.core.data.authorization_interceptor.TokenRefreshAuthenticator
import com.valdarel.tribe.core.data.repositorys.autocomplete.AutocompleteRepository
import com.valdarel.tribe.core.data.repositorys.autocomplete.AutocompleteRepositoryImpl
import com.valdarel.tribe.core.data.repositorys.autocomplete.MapperToDomain
import com.valdarel.tribe.core.data.repositorys.events.FetchEventsRepository
import com.valdarel.tribe.core.data.repositorys.events.FetchEventsRepositoryImpl
import com.valdarel.tribe.core.data.repositorys.reset_password_repository.ResetPasswordRepository
import com.valdarel.tribe.core.data.repositorys.reset_password_repository.ResetPasswordRepositoryImp
import com.valdarel.tribe.core.data.repositorys.user_login.retrofit.LoginEmailRetrofit
import com.valdarel.tribe.core.data.retrofit.inrefaces.autocomplete.AutocompleteService
import com.valdarel.tribe.core.data.retrofit.inrefaces.fetch_events.FetchEventsRetrofit
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.PromotionRetrofit
import com.valdarel.tribe.core.data.retrofit.inrefaces.reset_password.ResetPasswordRetrofit
import com.valdarel.tribe.core.data.retrofit.inrefaces.token_refresh.TokenRefreshRetrofit
import com.valdarel.tribe.core.data.retrofit.inrefaces.user_checks.UsersCheckRetrofit
import com.valdarel.tribe.core.data.token_refresh.TokenRefreshClient
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import com.valdarel.tribe.core.di.urlQualifier
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

val retrofitModule = module {


    single<HttpLoggingInterceptor> {
        // The Logger comes from the singleOf(::Logger) binding below.
        HttpLoggingInterceptor(get<HttpLoggingInterceptor.Logger>()).apply {
            setLevel(HttpLoggingInterceptor.Level.HEADERS)
            // Only the last setLevel call takes effect, so the level is BODY, which logs headers
            // as well as bodies.
            setLevel(HttpLoggingInterceptor.Level.BODY)
        }
    }

    // OkHttp calls the authenticator when a response comes back 401.
    single<OkHttpClient> {
        OkHttpClient.Builder()
            .authenticator(get<TokenRefreshAuthenticator>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<AuthorizationInterceptor>())
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
    }


    single<Retrofit> {
        Retrofit.Builder()
            .baseUrl(get<String>(urlQualifier))
            .addConverterFactory(Json.asConverterFactory(contentType))
            .client(get<OkHttpClient>())
            .build()
    }

    single<RetrofitService> {
        // This uses the same client as above, so calls made through RetrofitService get the same
        // logging, authorization and authenticator.
        RetrofitService(get<OkHttpClient>(), get<HttpUrl>())
    }

    // toHttpUrl throws IllegalArgumentException if the string is not a valid http or https URL.
    single<HttpUrl> { get<String>(urlQualifier).toHttpUrl() }


    single<UsersCheckRetrofit> {
        get<RetrofitService>().create(UsersCheckRetrofit::class.java)
    }

    singleOf(::Logger).bind<HttpLoggingInterceptor.Logger>()

    single<LoginEmailRetrofit> {
        get<RetrofitService>().create(LoginEmailRetrofit::class.java)
    }

    single<TokenRefreshRetrofit> {
        // Built from its own parse of the base URL and a fixed refresh path, not through
        // RetrofitService.
        TokenRefreshClient(
            get<String>(urlQualifier).toHttpUrl(),
            "/api/v1/auth/token/refresh"
        )
    }


    single<AuthorizationInterceptor> {
        AuthorizationInterceptor(get<ApplicationToken>())
    }

    single<TokenRefreshAuthenticator> {
        TokenRefreshAuthenticator()
    }

    single<ResetPasswordRetrofit> {
        get<RetrofitService>().create(ResetPasswordRetrofit::class.java)
    }

    // singleOf fills each constructor parameter with get() from the definitions in scope.
    singleOf(::ResetPasswordRepositoryImp).bind<ResetPasswordRepository>()

    single<FetchEventsRetrofit> {
        get<RetrofitService>().create(FetchEventsRetrofit::class.java)
    }

    singleOf(::FetchEventsRepositoryImpl).bind<FetchEventsRepository>()

    single<PromotionRetrofit> {
        get<RetrofitService>().create(PromotionRetrofit::class.java)
    }

    single<AutocompleteService> {
        get<RetrofitService>().create(AutocompleteService::class.java)
    }

    singleOf(::AutocompleteRepositoryImpl).bind<AutocompleteRepository>()

    singleOf(::MapperToDomain)

}

/**
 * This media type is passed to the kotlinx JSON converter for the request bodies it writes.
 */
private val contentType = "application/json".toMediaType()
