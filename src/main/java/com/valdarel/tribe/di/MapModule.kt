/*
 * Registers the map feature's dependency graph with Koin: the repository and the MapService API
 * client are singletons, while the view model, mappers, use cases and MapStateDelegation are
 * factories that build a new instance on every request. Each get() is resolved by the type of its
 * constructor parameter when the definition is first requested, so the order of definitions here
 * does not matter, but a type that is not registered fails at that moment.
 */
package com.valdarel.tribe.di

import com.valdarel.tribe.core.data.retrofit.RetrofitService
import com.valdarel.tribe.domain.MapRepository
import com.valdarel.tribe.domain.MapRepositoryImpl
import com.valdarel.tribe.domain.MapStateDelegation
import com.valdarel.tribe.domain.use_cases.AddToFavoriteUseCase
import com.valdarel.tribe.domain.use_cases.GetAllEventsByTypeUseCase
import com.valdarel.tribe.domain.use_cases.GetOneTypeEventsUseCase
import com.valdarel.tribe.domain.use_cases.GetTypesCategoryUseCase
import com.valdarel.tribe.domain.use_cases.LoadCountEventUseCase
import com.valdarel.tribe.domain.use_cases.LoadEventsByLocalUseCase
import com.valdarel.tribe.domain.use_cases.LoadTypesEventsUseCase
import com.valdarel.tribe.domain.use_cases.RemoveFromFavoriteUseCase
import com.valdarel.tribe.domain.use_cases.SelectTypeEventUseCase
import com.valdarel.tribe.domain.use_cases.dto.MapService
import com.valdarel.tribe.domain.use_cases.dto.Mapper
import com.valdarel.tribe.domain.use_cases.dto.MapperEventTypeDtoToCategoryStorage
import com.valdarel.tribe.presentation.MapViewModel
import org.koin.dsl.module

val mapModule = module {
    // One MapRepositoryImpl is shared by every consumer of MapRepository; its six arguments are
    // matched by type, not by their position in this list.
    single<MapRepository> {
        MapRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The API client is created once from RetrofitService, so every later request reuses the same
    // MapService instance.
    single<MapService> { get<RetrofitService>().create(MapService::class.java) }

    // Each request builds a new MapViewModel, along with new instances of any factory-scoped
    // arguments it resolves.
    factory {
        MapViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        Mapper(get())
    }

    factory {
        GetOneTypeEventsUseCase(get())
    }

    factory {
        LoadTypesEventsUseCase(get())
    }

    factory {
        SelectTypeEventUseCase(get())
    }

    factory {
        GetAllEventsByTypeUseCase(get())
    }

    factory {
        MapperEventTypeDtoToCategoryStorage()
    }

    factory {
        AddToFavoriteUseCase(get())
    }

    factory {
        RemoveFromFavoriteUseCase(get())
    }

    factory {
        LoadEventsByLocalUseCase(get())
    }

    factory {
        GetTypesCategoryUseCase(get())
    }

    factory {
        MapStateDelegation()
    }

    factory {
        LoadCountEventUseCase(get())
    }
}
