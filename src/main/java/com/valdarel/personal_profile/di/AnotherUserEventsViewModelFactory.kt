/*
 * Constructs AnotherUserEventsViewModel from a Koin scope, resolving its events-loading use case
 * and SavedStateHandle by type. The result is typed as plain ViewModel.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.presentation.another_user_events.AnotherUserEventsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnotherUserEventsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The params holder is never read, so callers cannot pass per-call values into the view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        AnotherUserEventsViewModel(
            loadAnotherUserEventsUseCase = scope.get(qualifier = null, parameters = null),
            savedStateHandle = scope.get(qualifier = null, parameters = null)
        )
}
