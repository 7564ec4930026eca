/*
 * Builds an AddToPrivateEventViewModel when Koin runs this definition, resolving three
 * private-event use cases and a SavedStateHandle by type from the given scope.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.domain.use_cases.events_use_cases.AddToPrivateEventOneUserUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadApplicationsToPrivateEventUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.RefuseUserFromPrivateEventUseCase
import com.valdarel.personal_profile.presentation.add_to_private_event.AddToPrivateEventViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddToPrivateEventViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * Koin throws when the view model is requested if the scope has no definition for any of these
     * four types, SavedStateHandle included. The ParametersHolder argument is never read, so
     * parameters passed at injection change nothing.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return AddToPrivateEventViewModel(
            scope.get<AddToPrivateEventOneUserUseCase>(),
            scope.get<LoadApplicationsToPrivateEventUseCase>(),
            scope.get<RefuseUserFromPrivateEventUseCase>(),
            scope.get<SavedStateHandle>()
        )
    }
}
