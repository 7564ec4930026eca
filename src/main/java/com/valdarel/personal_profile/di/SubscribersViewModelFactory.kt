/*
 * Constructs SubscribersViewModel from the Koin scope with use cases for creating a chat, loading
 * all subscribers and subscribing to a user, plus a SavedStateHandle.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.presentation.subscribers.SubscribersViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscribersViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each call yields a new view model typed as ViewModel, and params is unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        SubscribersViewModel(
            createChatUseCase = scope.get(qualifier = null, parameters = null),
            loadAllSubscribersUseCase = scope.get(qualifier = null, parameters = null),
            subscribeTuUserUseCase = scope.get(qualifier = null, parameters = null),
            savedStateHandle = scope.get(qualifier = null, parameters = null)
        )
}
