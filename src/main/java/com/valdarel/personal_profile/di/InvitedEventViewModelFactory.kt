/*
 * Builds an InvitedEventViewModel for Koin, resolving use cases by type from the scope to load
 * invited events, refuse an invitation and visit an invitation event.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadInvitedEventsUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.RefuseFromInvitedEventUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.VisitInvitationEventUseCase
import com.valdarel.personal_profile.presentation.invited_events.InvitedEventViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InvitedEventViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * Arguments go in the order load, refuse, visit. Injection parameters are not read.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return InvitedEventViewModel(
            scope.get<LoadInvitedEventsUseCase>(),
            scope.get<RefuseFromInvitedEventUseCase>(),
            scope.get<VisitInvitationEventUseCase>()
        )
    }
}
