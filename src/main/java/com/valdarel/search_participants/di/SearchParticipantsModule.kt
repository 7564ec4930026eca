/*
 * Koin module that wires the participant search feature: the view model and use cases resolve
 * their dependencies by type, and one repository instance backs both.
 */
package com.valdarel.search_participants.di

import com.valdarel.search_participants.data.MapperToDomain
import com.valdarel.search_participants.data.ParticipantRepositoryImpl
import com.valdarel.search_participants.domain.ParticipantRepository
import com.valdarel.search_participants.domain.use_case.ResetErrorUseCase
import com.valdarel.search_participants.domain.use_case.SearchParticipants
import com.valdarel.search_participants.presentation.SearchParticipantsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val searchParticipantsModule = module {

    viewModel {
        SearchParticipantsViewModel(get(), get(), get())
    }

    // Factory scope builds a new use case on each request; the repository it receives is still the
    // shared single.
    factory {
        SearchParticipants(get())
    }

    factory {
        // Asks for the implementation type explicitly, which resolves to the same singleton that
        // the interface binding below hands out.
        ResetErrorUseCase(get<ParticipantRepositoryImpl>())
    }

    // Registered under the implementation type and also bound to the interface
    single {
        ParticipantRepositoryImpl(get(), get())
    } bind ParticipantRepository::class

    single<MapperToDomain> {
        MapperToDomain()
    }
}
