/*
 * Koin module for adding and editing participants. It ties the two view models to their use cases,
 * and the use cases to one shared repository. Everything except the repository is built fresh for
 * each request.
 */
package com.valdarel.crud_participant.di

import com.valdarel.crud_participant.data.ParticipantsRepositoryImpl
import com.valdarel.crud_participant.domain.AddParticipantStateDelegate
import com.valdarel.crud_participant.domain.ParticipantsRepository
import com.valdarel.crud_participant.domain.use_cases.AddParticipantsUseCase
import com.valdarel.crud_participant.domain.use_cases.DeleteParticipantsUseCase
import com.valdarel.crud_participant.domain.use_cases.EditParticipantsUseCase
import com.valdarel.crud_participant.presentation.add_participant.AddParticipantsViewModel
import com.valdarel.crud_participant.presentation.edit_participant.EditParticipantsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The delegate is a factory, so each view model gets its own form state.
 */
val addParticipantsModule = module {
    // viewModelOf fills the constructor arguments by type from the definitions in this module, so
    // the delegate and use cases a view model needs must be registered here.
    viewModelOf(::AddParticipantsViewModel)
    viewModelOf(::EditParticipantsViewModel)

    //delegates-----------------------------
    factoryOf(::AddParticipantStateDelegate)

    //use_cases-----------------------------
    factoryOf(::AddParticipantsUseCase)
    // Use cases are factories, so each injection gets a new instance.
    factoryOf(::EditParticipantsUseCase)
    factoryOf(::DeleteParticipantsUseCase)

    //repositories---------------------------
    singleOf(::ParticipantsRepositoryImpl) bind ParticipantsRepository::class
}
