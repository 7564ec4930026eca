/*
 * Koin module that wires the invitation-scanning feature. Both view models take the event id as an
 * injection parameter. Repositories and mappers are singletons, while analyzers and use cases are
 * rebuilt on each resolution.
 */
package com.valdarel.scan_invitation.di

import androidx.camera.core.ImageAnalysis
import com.valdarel.scan_invitation.data.InvitationRepositoryImpl
import com.valdarel.scan_invitation.data.ParticipantRepositoryImpl
import com.valdarel.scan_invitation.data.PreviewImageAnalysis
import com.valdarel.scan_invitation.data.mapper.MapperParticipantDataToDomain
import com.valdarel.scan_invitation.data.mapper.MapperQrContentDataToDomain
import com.valdarel.scan_invitation.data.mlkit.MlKitImageAnalysis
import com.valdarel.scan_invitation.domain.InvitationRepository
import com.valdarel.scan_invitation.domain.ParticipantRepository
import com.valdarel.scan_invitation.domain.use_cases.GetPresentParticipantsCountUseCase
import com.valdarel.scan_invitation.domain.use_cases.GetPresentParticipantsUseCase
import com.valdarel.scan_invitation.presentation.ImageAnalyzer
import com.valdarel.scan_invitation.presentation.PresentParticipantsViewModel
import com.valdarel.scan_invitation.presentation.ScanInvitationViewModel
import com.valdarel.tribe.core.data.retrofit.inrefaces.promotion.PromotionRetrofit
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val scanInvitationModule = module {
    // Callers must supply promotionId with parametersOf when requesting this view model. It is
    // stored as eventId.
    viewModel { (promotionId: Long) ->
        ScanInvitationViewModel(
            eventId = promotionId,
            invitationRepository = get(),
            imageAnalyzer = get(),
            getParticipantsCountUseCase = get(),
        )
    }

    viewModel { (promotionId: Long) ->
        PresentParticipantsViewModel(
            eventId = promotionId,
            getPresentParticipantsUseCase = get(),
        )
    }

    // As a single, it resolves the factory-scoped PreviewImageAnalysis only once, so this
    // repository keeps one MlKitImageAnalysis for the module's lifetime.
    single<InvitationRepository> {
        InvitationRepositoryImpl(
            json = get(),
            previewImageAnalysis = get(),
            mapperQrContentDataToDomain = get(),
            service = get<PromotionRetrofit>(),
        )
    }

    single<ParticipantRepository> {
        ParticipantRepositoryImpl(
            service = get(),
            mapperParticipantDataToDomain = get(),
        )
    }

    single {
        MapperParticipantDataToDomain()
    }

    single {
        MapperQrContentDataToDomain()
    }

    // Each resolution builds a new MlKitImageAnalysis instance.
    factory<PreviewImageAnalysis> {
        MlKitImageAnalysis()
    }

    // Bound to the CameraX Analyzer interface, so consumers must request ImageAnalysis.Analyzer
    // rather than ImageAnalyzer. Each ScanInvitationViewModel receives a fresh one backed by the
    // shared repository.
    factory<ImageAnalysis.Analyzer> {
        ImageAnalyzer(
            invitationRepository = get()
        )
    }

    // The use-case instances are cheap wrappers and are rebuilt per injection, yet they all share
    // the single ParticipantRepository.
    factory {
        GetPresentParticipantsUseCase(
            repository = get()
        )
    }

    factory {
        GetPresentParticipantsCountUseCase(
            repository = get()
        )
    }
}
