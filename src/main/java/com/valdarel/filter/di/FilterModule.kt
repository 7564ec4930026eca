/*
 * Registers the filter feature's dependencies with Koin. View models receive use cases, each use
 * case receives the one shared FilterRepository, and that repository receives the mappers, the
 * filter and category storages, and the events repository. Koin resolves each get call lazily at
 * injection time, so declaration order inside the module does not matter. Every requested type
 * must still be declared in some module that is loaded together with this one.
 */
package com.valdarel.filter.di

import android.content.Context
import com.valdarel.filter.AddressStorageFilter
import com.valdarel.filter.data.FilterRepositoryImpl
import com.valdarel.filter.data.Mapper
import com.valdarel.filter.data.MapperStorageDtoToTypeEventFilter
import com.valdarel.filter.data.MapperTypeEventFilterDtoToTypeStorage
import com.valdarel.filter.domain.FilterRepository
import com.valdarel.filter.domain.MapSearchStateDelegate
import com.valdarel.filter.domain.use_cases.AutocompleteUseCase
import com.valdarel.filter.domain.use_cases.CategoryStateUseCase
import com.valdarel.filter.domain.use_cases.LoadNumberOfEventsUseCase
import com.valdarel.filter.domain.use_cases.LoadTypeEventsUseCase
import com.valdarel.filter.domain.use_cases.LoadValuesFilterUseCase
import com.valdarel.filter.domain.use_cases.SaveChoiceCategory
import com.valdarel.filter.domain.use_cases.SaveValuesFilterUseCase
import com.valdarel.filter.presentation.main.FilterFragmentViewModel
import com.valdarel.filter.presentation.map_choice.MapAutocompleteViewModel
import com.valdarel.tribe.core.analytics.AnalyticsReporter
import com.valdarel.tribe.core.data.category_storage.TypeEventStorage
import com.valdarel.tribe.core.data.filter_storage.ValueFilterStorage
import com.valdarel.tribe.core.data.repositorys.autocomplete.AutocompleteRepository
import com.valdarel.tribe.core.data.repositorys.events.FetchEventsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val filterModule = module {
    // A plain factory keeps no instance, so every injection builds a new view model with new use
    // cases, all backed by the same singleton repository.
    factory {
        FilterFragmentViewModel(
            loadTypeEventsUseCase = get<LoadTypeEventsUseCase>(),
            loadNumberOfEventsUseCase = get<LoadNumberOfEventsUseCase>(),
            loadValuesFilterUseCase = get<LoadValuesFilterUseCase>(),
            saveValuesFilterUseCase = get<SaveValuesFilterUseCase>(),
            saveChoiceCategory = get<SaveChoiceCategory>(),
            analyticsReporter = get<AnalyticsReporter>(),
            getCategoryStateUseCase = get<CategoryStateUseCase>()
        )
    }

    // The viewModel DSL lets Koin hand this instance to the Android ViewModel store, so it
    // survives configuration changes within its owner.
    viewModel {
        // MapSearchStateDelegate is a factory, so each view model gets its own delegate and search
        // state is not shared between screens.
        val delegate = get<MapSearchStateDelegate>()
        val auc = get<AutocompleteUseCase>()
        MapAutocompleteViewModel(
            mapSearchStateDelegate = delegate,
            autocompleteUseCase = auc
        )
    }

    factory<Mapper> {
        Mapper()
    }

    // A single binding gives one repository for the lifetime of the Koin context, so any state it
    // keeps is seen by every use case.
    single<FilterRepository> {
        FilterRepositoryImpl(
            mapper = get<Mapper>(),
            valueFilterStorage = get<ValueFilterStorage>(),
            typesCategoryStorage = get<TypeEventStorage>(),
            mapperStorageDtoToTypeEventFilter = get<MapperStorageDtoToTypeEventFilter>(),
            mapperTypeEventFilterDtoToTypeStorage = get<MapperTypeEventFilterDtoToTypeStorage>(),
            fetchEventsRepository = get<FetchEventsRepository>()
        )
    }

    factory<LoadTypeEventsUseCase> {
        LoadTypeEventsUseCase(repository = get<FilterRepository>())
    }

    factory<LoadNumberOfEventsUseCase> {
        LoadNumberOfEventsUseCase(repository = get<FilterRepository>())
    }

    factory<LoadValuesFilterUseCase> {
        LoadValuesFilterUseCase(repository = get<FilterRepository>())
    }

    factory<SaveValuesFilterUseCase> {
        SaveValuesFilterUseCase(repository = get<FilterRepository>())
    }

    factory<SaveChoiceCategory> {
        SaveChoiceCategory(repository = get<FilterRepository>())
    }

    factory<MapperStorageDtoToTypeEventFilter> {
        MapperStorageDtoToTypeEventFilter()
    }

    factory<MapperTypeEventFilterDtoToTypeStorage> {
        MapperTypeEventFilterDtoToTypeStorage()
    }

    // Bound under the concrete Base type, so callers must request AddressStorageFilter.Base.
    // get<Context>() fails unless an Android context was registered when Koin started.
    factory<AddressStorageFilter.Base> {
        AddressStorageFilter.Base(get<Context>())
    }

    factory<CategoryStateUseCase> { CategoryStateUseCase() }

    factory<MapSearchStateDelegate> { MapSearchStateDelegate() }

    // AutocompleteRepository is resolved from the graph, and this binding does not go through the
    // shared FilterRepository.
    factory<AutocompleteUseCase> {
        AutocompleteUseCase(repository = get<AutocompleteRepository>())
    }
}
