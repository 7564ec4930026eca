/*
 * Registers the detail-information feature with Koin so that a DetailInformationViewModel can be
 * built with its whole dependency chain: API service, then repository, then use cases, then
 * ViewModel. Singletons (service, repository) are shared by every consumer in the container, while
 * factories produce a fresh object on each resolution. Definition order here does not matter,
 * because Koin resolves each get() only when an instance is requested. The token, RetrofitService
 * and analyticsReporter are not defined in this module, so another loaded module must provide them
 * or resolution fails at runtime.
 */
package com.valdarel.detail_information.di

import com.valdarel.detail_information.data.DetailInformationRepositoryImpl
import com.valdarel.detail_information.data.DetailInformationService
import com.valdarel.detail_information.data.Mapper
import com.valdarel.detail_information.domain.DetailInformationRepository
import com.valdarel.detail_information.domain.use_cases.AddToFavoriteUseCase
import com.valdarel.detail_information.domain.use_cases.CompareStartEventTimeToCurrentTimeUseCase
import com.valdarel.detail_information.domain.use_cases.DeleteMyEventUseCase
import com.valdarel.detail_information.domain.use_cases.LoadEventInformationUseCase
import com.valdarel.detail_information.domain.use_cases.RefuseFromInvitedEventUseCase
import com.valdarel.detail_information.domain.use_cases.RefuseFromParticipantUseCase
import com.valdarel.detail_information.domain.use_cases.RefuseFromPrivateEventUseCase
import com.valdarel.detail_information.domain.use_cases.RemoveFromFavoriteUseCase
import com.valdarel.detail_information.domain.use_cases.RequestVisitPrivateEventUseCase
import com.valdarel.detail_information.domain.use_cases.VisitInvitationEventUseCase
import com.valdarel.detail_information.domain.use_cases.VisitOpenEventUseCase
import com.valdarel.detail_information.presentation.DetailInformationViewModel
import com.valdarel.detail_information.presentation.state.ScreenHandler
import com.valdarel.detail_information.presentation.state.ScreenStateImpl
import com.valdarel.tribe.core.data.retrofit.RetrofitService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val detailInformationModule = module {
    // Koin builds singletons lazily, so create() runs once, on the first request for the service,
    // and that proxy is reused afterwards.
    single<DetailInformationService> {
        get<RetrofitService>().create(DetailInformationService::class.java)
    }
    // A factory builds a new Mapper per request, but the singleton repository below asks only
    // once, so in practice it holds a single Mapper for its lifetime.
    factory<Mapper> {
        Mapper(
            token = get()
        )
    }
    // Bound as the interface type, so consumers asking for DetailInformationRepository get this
    // implementation, and every use case below shares this one instance.
    single<DetailInformationRepository> {
        DetailInformationRepositoryImpl(
            detailInformationService = get(),
            token = get(),
            mapper = get()
        )
    }
    // Use cases are factories: each ViewModel gets its own use-case objects, all backed by the
    // same singleton repository.
    factory<LoadEventInformationUseCase> {
        LoadEventInformationUseCase(repository = get())
    }
    factory<RefuseFromInvitedEventUseCase> {
        RefuseFromInvitedEventUseCase(repository = get())
    }
    factory<RefuseFromParticipantUseCase> {
        RefuseFromParticipantUseCase(repository = get())
    }
    factory<VisitInvitationEventUseCase> {
        VisitInvitationEventUseCase(repository = get())
    }
    factory<DeleteMyEventUseCase> {
        DeleteMyEventUseCase(repository = get())
    }
    factory<VisitOpenEventUseCase> {
        VisitOpenEventUseCase(repository = get())
    }
    factory<RequestVisitPrivateEventUseCase> {
        RequestVisitPrivateEventUseCase(repository = get())
    }
    factory<AddToFavoriteUseCase> {
        AddToFavoriteUseCase(repository = get())
    }
    factory<RemoveFromFavoriteUseCase> {
        RemoveFromFavoriteUseCase(repository = get())
    }
    factory<RefuseFromPrivateEventUseCase> {
        RefuseFromPrivateEventUseCase(repository = get())
    }
    factory<CompareStartEventTimeToCurrentTimeUseCase> {
        CompareStartEventTimeToCurrentTimeUseCase(repository = get())
    }
    // Bound to the ScreenHandler interface with a new ScreenStateImpl per resolution, so each
    // ViewModel instance gets its own screen state object.
    factory<ScreenHandler> {
        ScreenStateImpl(
            token = get()
        )
    }
    // Created through Koin's viewModel DSL, so the instance follows the Android ViewModel
    // lifecycle instead of being rebuilt on each injection.
    viewModel {
        DetailInformationViewModel(
            loadEventInformationUseCase = get(),
            refuseFromInvitedEventUseCase = get(),
            refuseFromParticipantUseCase = get(),
            deleteMyEventUseCase = get(),
            visitInvitationEventUseCase = get(),
            visitOpenEventUseCase = get(),
            requestVisitPrivateEventUseCase = get(),
            addToFavoriteUseCase = get(),
            removeFromFavoriteUseCase = get(),
            refuseFromPrivateEventUseCase = get(),
            analyticsReporter = get(),
            screenHandler = get(),
            compareStartEventTimeToCurrentTime = get(),
            savedStateHandle = get()
        )
    }
}
