/*
 * Wires the create-event feature into Koin. The API interface and repository are singletons, the
 * two view models pull their dependencies from the graph, and the map search delegate and
 * autocomplete use case are built anew on each lookup. Definitions resolve lazily, so their order
 * here does not matter. RetrofitService, ApplicationDispatchers, Context, TokenStorage and
 * AutocompleteRepository must come from other modules loaded with this one.
 */
package com.valdarel.create_event.di

import android.content.Context

import com.valdarel.create_event.CreateEventViewModel
import com.valdarel.create_event.MapViewModel
import com.valdarel.create_event.data.repository.CreateEventRepository
import com.valdarel.create_event.data.repository.CreateEventRepositoryImpl
import com.valdarel.create_event.data.retrofit.CreateEventRetrofit
import com.valdarel.create_event.domain.AutocompleteUseCase
import com.valdarel.create_event.domain.MapSearchStateDelegate
import com.valdarel.tribe.core.data.dispatcher.ApplicationDispatchers
import com.valdarel.tribe.core.data.repositorys.autocomplete.AutocompleteRepository
import com.valdarel.tribe.core.data.retrofit.RetrofitService
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.valdarel.tribe.core.data.token_storage.TokenStorage

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val createEventModule = module {
    viewModel {
        CreateEventViewModel(
            get<CreateEventRepository>(),
            get<ApplicationToken>(),
        )
    }

    // A single API proxy is built once and shared by every lookup of CreateEventRetrofit.
    single {
        get<RetrofitService>().create(CreateEventRetrofit::class.java)
    }

    single<CreateEventRepository> {
        CreateEventRepositoryImpl(
            get<CreateEventRetrofit>(),
            get<ApplicationDispatchers>(),
            get<Context>()
        )
    }

    // Binds the ApplicationToken type to whatever TokenStorage the graph provides, so
    // CreateEventViewModel receives that object.
    single<ApplicationToken> {
        get<TokenStorage>()
    }

    viewModel {
        MapViewModel(
            mapSearchStateDelegate = get<MapSearchStateDelegate>(),
            autocompleteUseCase = get<AutocompleteUseCase>(),
        )
    }

    // Because this is a factory, each MapViewModel gets its own delegate, and search state is not
    // shared between view model instances.
    factory<MapSearchStateDelegate> { MapSearchStateDelegate() }

    factory<AutocompleteUseCase> {
        AutocompleteUseCase(
            repository = get<AutocompleteRepository>()
        )
    }
}
