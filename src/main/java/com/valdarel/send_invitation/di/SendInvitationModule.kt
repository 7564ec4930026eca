/*
 * Registers the send-invitation feature's object graph with Koin so that the view model, state
 * delegate, use cases, mappers and repository can be injected. Each entry passes a constructor
 * reference, so Koin builds the instance by resolving every constructor parameter from the graph.
 * Use cases and the delegate are factories, while mappers and the repository are singletons, and
 * the repository is exposed under its InviteTicketRepository interface.
 */
package com.valdarel.send_invitation.di

import com.valdarel.send_invitation.data.InviteTicketRepositoryImpl
import com.valdarel.send_invitation.data.mapper.MapperParticipantDataToDomain
import com.valdarel.send_invitation.data.mapper.MapperTicketDomainToDataByCreate
import com.valdarel.send_invitation.data.mapper.MapperTicketDomainToDataByUpdate
import com.valdarel.send_invitation.domain.InviteTicketRepository
import com.valdarel.send_invitation.domain.MapperParticipantInfoToTicketEntity
import com.valdarel.send_invitation.domain.SendInvitationStateDelegate
import com.valdarel.send_invitation.domain.use_cases.CreateTicketUseCase
import com.valdarel.send_invitation.domain.use_cases.GetUpdateParticipantInfo
import com.valdarel.send_invitation.domain.use_cases.ObserveParticipant
import com.valdarel.send_invitation.domain.use_cases.UpdateTicketUseCase
import com.valdarel.send_invitation.presentation.SendInvitationViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val sendInvitationModule = module {
    // viewModelOf scopes the instance to the Android ViewModel lifecycle instead of creating one
    // per injection.
    viewModelOf(::SendInvitationViewModel)

    //delegates-----------------------------
    factoryOf(::SendInvitationStateDelegate)

    //use_cases-----------------------------
    factoryOf(::CreateTicketUseCase)
    // factoryOf builds a new instance on every injection, so consumers never share use-case state.
    factoryOf(::UpdateTicketUseCase)
    factoryOf(::ObserveParticipant)
    factoryOf(::GetUpdateParticipantInfo)

    //mappers-----------------------------
    singleOf(::MapperTicketDomainToDataByCreate)
    // singleOf keeps one instance per Koin container, shared by every consumer that injects it.
    singleOf(::MapperTicketDomainToDataByUpdate)
    singleOf(::MapperParticipantDataToDomain)
    singleOf(::MapperParticipantInfoToTicketEntity)

    //repositories---------------------------
    singleOf(::InviteTicketRepositoryImpl) bind InviteTicketRepository::class
}
