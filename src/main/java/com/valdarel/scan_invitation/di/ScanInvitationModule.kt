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
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val ScanInvitationModule = module {
    // promotionId is not resolved from the graph. Callers must pass it as a Long through
    // parametersOf, or resolution fails.
    viewModel { (promotionId: Long) ->
        ScanInvitationViewModel(
            promotionId = promotionId,
            invitationRepository = get(),
            imageAnalyzer = get(),
            getPresentParticipantCountUseCase = get(),
        )
    }

    viewModel { (promotionId: Long) ->
        PresentParticipantsViewModel(
            promotionId = promotionId,
            getParticipantsUseCase = get(),
        )
    }

    // There is one instance for the whole Koin application, so the dependencies it gets here are
    // resolved once and then kept.
    single<InvitationRepository> {
        InvitationRepositoryImpl(
            json = get(),
            imageAnalyzer = get(),
            mapperQrContentDataToDomain = get(),
            promotionRetrofit = get<PromotionRetrofit>(),
        )
    }

    single<ParticipantRepository> {
        ParticipantRepositoryImpl(
            promotionRetrofit = get(),
            mapper = get(),
        )
    }

    single {
        MapperParticipantDataToDomain()
    }

    single {
        MapperQrContentDataToDomain()
    }

    factory<PreviewImageAnalysis> {
        MlKitImageAnalysis()
    }

    // This is bound to the CameraX interface, and every request gets a new ImageAnalyzer.
    factory<ImageAnalysis.Analyzer> {
        ImageAnalyzer(
            invitationRepository = get()
        )
    }

    factory {
        GetPresentParticipantsUseCase(
            participantRepository = get()
        )
    }

    factory {
        GetPresentParticipantsCountUseCase(
            participantRepository = get()
        )
    }

    // encodeDefaults writes properties even when they equal their defaults. isLenient accepts
    // relaxed input such as unquoted strings.
    single<Json> {
        Json {
            encodeDefaults = true
            isLenient = true
        }
    }
}
