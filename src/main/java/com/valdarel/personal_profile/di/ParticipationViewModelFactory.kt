/*
 * Koin definition that assembles a ParticipationViewModel from the scope's use cases for loading
 * the events a user takes part in and refusing participation.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadParticipantEventsUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.RefuseFromParticipantUseCase
import com.valdarel.personal_profile.presentation.participation_events.ParticipationViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ParticipationViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * Each invocation resolves both use cases again by type and ignores the ParametersHolder.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return ParticipationViewModel(
            scope.get<LoadParticipantEventsUseCase>(),
            scope.get<RefuseFromParticipantUseCase>()
        )
    }
}
