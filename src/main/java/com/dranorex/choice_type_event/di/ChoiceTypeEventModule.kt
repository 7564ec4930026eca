/*
 * Koin module that wires the event-type feature from the Retrofit service through the repository
 * and interactor to the view model. Every definition except the view model is a single, so the
 * repository, mappers, storage and Resources are shared for the app's lifetime. No Retrofit
 * definition appears here, so resolving the service fails unless another loaded module registers
 * one.
 */
package com.dranorex.choice_type_event.di

import com.dranorex.choice_type_event.data.AnimationChoiceEventStorage
import com.dranorex.choice_type_event.data.DataToDomainMapper
import com.dranorex.choice_type_event.data.repository.ChoiceTypeEventRepository
import com.dranorex.choice_type_event.data.repository.ChoiceTypeEventRepositoryImpl
import com.dranorex.choice_type_event.data.retrofit.ChoiceTypeEventService
import com.dranorex.choice_type_event.domain.ChoiceTypeEventInteractor
import com.dranorex.choice_type_event.domain.ChoiceTypeEventInteractorImpl
import com.dranorex.choice_type_event.domain.DomainToUiMapper
import com.dranorex.choice_type_event.presentation.EventTypeViewModel
import android.content.res.Resources
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

val choiceTypeEventModule = module {
    // A factory builds a new EventTypeViewModel on every request, but the interactor it receives
    // is the shared single.
    factory {
        EventTypeViewModel(get<ChoiceTypeEventInteractor>(), get<Resources>())
    }
    single<ChoiceTypeEventService> {
        get<Retrofit>().create(ChoiceTypeEventService::class.java)
    }
    single<ChoiceTypeEventRepository> {
        ChoiceTypeEventRepositoryImpl(get<ChoiceTypeEventService>(), get<DataToDomainMapper>(),
            get<AnimationChoiceEventStorage.Base>())
    }
    single<Resources> {
        androidContext().resources
    }
    single<DataToDomainMapper> {
        DataToDomainMapper()
    }
    single<DomainToUiMapper> {
        DomainToUiMapper()
    }
    single<ChoiceTypeEventInteractor> {
        ChoiceTypeEventInteractorImpl(get<ChoiceTypeEventRepository>(), get<DomainToUiMapper>())
    }
    // The untyped get() lets Koin infer the type of the storage's constructor argument.
    single<AnimationChoiceEventStorage.Base> {
        AnimationChoiceEventStorage.Base(get())
    }
}
