/*
 * Registers the favorites feature's objects with Koin. These are the Retrofit endpoint built from
 * the shared RetrofitService, the repository as a single instance, and a view model created anew
 * each time it is requested. The token storage is also exposed as ApplicationToken.
 */
package com.example.favorites.di

import com.valdarel.tribe.core.data.retrofit.RetrofitService
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.data.token_storage.TokenStorage
import com.example.favorites.FavoriteEventViewModel
import com.example.favorites.data.repository.FavoriteEventSRepository
import com.example.favorites.data.repository.FavoriteEventSRepositoryImpl
import com.example.favorites.data.retrofit.FavoriteEventsRetrofit
import org.koin.dsl.module

val favoriteModule = module {

    // factory returns a fresh FavoriteEventViewModel on every resolution, so no view model state
    // is shared between screens.
    factory {
        FavoriteEventViewModel(
            get()
        )
    }

    single {
        get<RetrofitService>().create(FavoriteEventsRetrofit::class.java)
    }

    single<FavoriteEventSRepository> {
        FavoriteEventSRepositoryImpl(
            get(),
            get(),
            get(),
        )
    }
    // Resolves TokenStorage and casts it, so a registered TokenStorage that is not an
    // ApplicationToken throws ClassCastException when first requested.
    single{
        get<TokenStorage>() as ApplicationToken
    }
}
