/*
 * Creates ProfileAnotherUserViewModel from the Koin scope, supplying use cases for loading another
 * user's info, subscribing, unsubscribing and creating a chat, plus a SavedStateHandle.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.presentation.profile_another_user.ProfileAnotherUserViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileAnotherUserViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * subscribeTuUserUseCase is the constructor's parameter name as it stands. Each value is
     * resolved by the parameter's type, not by its name.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        ProfileAnotherUserViewModel(
            loadAnotherUserInfoUseCase = scope.get(qualifier = null, parameters = null),
            subscribeTuUserUseCase = scope.get(qualifier = null, parameters = null),
            unsubscribeFromUserUseCase = scope.get(qualifier = null, parameters = null),
            createChatUseCase = scope.get(qualifier = null, parameters = null),
            savedStateHandle = scope.get(qualifier = null, parameters = null)
        )
}
