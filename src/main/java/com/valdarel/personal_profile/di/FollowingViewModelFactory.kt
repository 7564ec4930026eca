/*
 * Creates a FollowingViewModel for Koin from the scope's use cases for loading followings,
 * creating a chat, subscribing and unsubscribing, plus a SavedStateHandle.
 */
package com.valdarel.personal_profile.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.valdarel.personal_profile.domain.use_cases.profile.CreateChatUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadAllFollowingsUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.SubscribeTuUserUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.UnsubscribeFromUserUseCase
import com.valdarel.personal_profile.presentation.following.FollowingViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FollowingViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * A missing definition for any of these five types, SavedStateHandle included, makes Koin
     * throw at creation. The subscribe and unsubscribe types are also resolved by
     * SearchUnSubscribersViewModelFactory, so changing their definitions affects both view models.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
        return FollowingViewModel(
            scope.get<LoadAllFollowingsUseCase>(),
            scope.get<CreateChatUseCase>(),
            scope.get<SubscribeTuUserUseCase>(),
            scope.get<UnsubscribeFromUserUseCase>(),
            scope.get<SavedStateHandle>()
        )
    }
}
