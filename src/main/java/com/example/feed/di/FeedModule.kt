/*
 * Wires the feed feature for Koin. One FeedService is built from the shared RetrofitService. One
 * FeedRepository is built from that service, a Mapper and shared storages. Use cases are created
 * fresh on every lookup, but each wraps that same repository, and the two view models are
 * assembled from them. Koin resolves definitions lazily, so their order here doesn't matter.
 * ApplicationToken, the two storages, FetchEventsRepository, RetrofitService and AnalyticsReporter
 * are not declared in this module, so they must come from another loaded module or get throws when
 * resolved.
 */
package com.example.feed.di

import com.valdarel.tribe.core.analytics.AnalyticsReporter
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.filter_storage.ValueFilterStorage
import com.valdarel.tribe.core.data.repositorys.events.FetchEventsRepository
import com.valdarel.tribe.core.data.retrofit.RetrofitService
import com.valdarel.tribe.core.data.token_storage.ApplicationToken
import com.example.feed.data.FeedRepositoryImpl
import com.example.feed.data.FeedService
import com.example.feed.data.Mapper
import com.example.feed.data.MapperEventTypeDtoToCategoryStorage
import com.example.feed.domain.FeedRepository
import com.example.feed.domain.use_cases.AddToFavoriteUseCase
import com.example.feed.domain.use_cases.GetAllEventsByTypeUseCase
import com.example.feed.domain.use_cases.GetFilterStateUseCase
import com.example.feed.domain.use_cases.InitialLoadingUseCase
import com.example.feed.domain.use_cases.LoadEventsUseCase
import com.example.feed.domain.use_cases.LoadOneTypeEventsUseCase
import com.example.feed.domain.use_cases.RemoveFromFavoriteUseCase
import com.example.feed.domain.use_cases.SelectTypeEventUseCase
import com.example.feed.presentation.FeedViewModel
import com.example.feed.presentation.OneTypeEventViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val feedModule = module {
    // As a single, one repository instance is shared by every use case and both view models, so
    // any state it holds is visible to all of them.
    single<FeedRepository> {
        FeedRepositoryImpl(
            service = get<FeedService>(),
            mapper = get<Mapper>(),
            filterValueStorage = get<ValueFilterStorage>(),
            typesCategoryStorage = get<TypeEventStorage>(),
            mapperEventTypeDtoToStorage = get<MapperEventTypeDtoToCategoryStorage>(),
            token = get<ApplicationToken>(),
            fetchEventsRepository = get<FetchEventsRepository>(),
        )
    }
    // Retrofit's create returns a proxy implementing FeedService's annotated methods; single keeps
    // one proxy for the app.
    single<FeedService> {
        get<RetrofitService>()
            .create(FeedService::class.java)
    }


    // A factory gives a new Mapper per lookup, but the repository is single, so it keeps the one
    // Mapper it got when first built.
    factory<Mapper> {
        Mapper(applicationToken = get<ApplicationToken>())
    }


    // Use-case factories give each view model its own instances, all still backed by the one
    // shared repository.
    factory<LoadEventsUseCase> {
        LoadEventsUseCase(
            repository = get<FeedRepository>(),
        )
    }
    factory<GetAllEventsByTypeUseCase> {
        GetAllEventsByTypeUseCase(
            repository = get<FeedRepository>(),
        )
    }
    factory<SelectTypeEventUseCase> {
        SelectTypeEventUseCase(
            repository = get<FeedRepository>(),
        )
    }
    factory<LoadOneTypeEventsUseCase> {
        LoadOneTypeEventsUseCase(
            repository = get<FeedRepository>(),
        )
    }
    factory<AddToFavoriteUseCase> {
        AddToFavoriteUseCase(
            repository = get<FeedRepository>(),
        )
    }
    factory<RemoveFromFavoriteUseCase> {
        RemoveFromFavoriteUseCase(
            repository = get<FeedRepository>(),
        )
    }

    // viewModel ties the instance to its ViewModelStoreOwner, so it survives configuration
    // changes; TypeEventStorage is injected directly, alongside the repository-backed use cases.
    viewModel<FeedViewModel> {
        FeedViewModel(
            loadEventsUseCase = get<LoadEventsUseCase>(),
            addToFavoriteUseCase = get<AddToFavoriteUseCase>(),
            removeFromFavoriteUseCase = get<RemoveFromFavoriteUseCase>(),
            getAllEventsByTypeUseCase = get<GetAllEventsByTypeUseCase>(),
            selectTypeEventUseCase = get<SelectTypeEventUseCase>(),
            analyticsReporter = get<AnalyticsReporter>(),
            initialLoadingUseCase = get<InitialLoadingUseCase>(),
            getFilterStateUseCase = get<GetFilterStateUseCase>(),
            typesCategoryStorage = get<TypeEventStorage>()
        )
    }

    viewModel<OneTypeEventViewModel> {
        OneTypeEventViewModel(
            loadOneTypeEventsUseCase = get<LoadOneTypeEventsUseCase>(),
            addToFavoriteUseCase = get<AddToFavoriteUseCase>(),
            removeFromFavoriteUseCase = get<RemoveFromFavoriteUseCase>(),
            getFilterStateUseCase = get<GetFilterStateUseCase>(),
        )
    }

    // With no type argument this is registered under its concrete class, which matches the
    // repository's get<MapperEventTypeDtoToCategoryStorage>().
    factory { MapperEventTypeDtoToCategoryStorage() }

    // It is declared after FeedViewModel, which needs it; this works because definitions are
    // resolved only on lookup.
    factory<InitialLoadingUseCase> {
        InitialLoadingUseCase(
            repository = get<FeedRepository>(),
        )
    }

    factory<GetFilterStateUseCase> {
        GetFilterStateUseCase(
            repository = get<FeedRepository>(),
        )
    }

}
